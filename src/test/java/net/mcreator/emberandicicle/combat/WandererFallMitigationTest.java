/*
 * Checks the wanderer armor on the first connected player: each worn piece cuts fall damage by a
 * quarter and adds five percent movement speed. With a full set, using the sword opens a window in
 * which a hurt is cancelled. wear sets all four slots in one call, and fall measures the health
 * lost on a nine-block drop onto a glass block.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

class WandererFallMitigationTest {
	/**
	 * Each slot gets its piece when its flag is true and ItemStack.f_41583_ otherwise, so a call
	 * also takes off pieces left from an earlier call, as the speed test relies on.
	 */
	private static void wear(ServerPlayer player, boolean helmet, boolean chest, boolean legs, boolean boots) {
		player.m_8061_(EquipmentSlot.HEAD, helmet ? new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get()) : ItemStack.f_41583_);
		player.m_8061_(EquipmentSlot.CHEST, chest ? new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get()) : ItemStack.f_41583_);
		player.m_8061_(EquipmentSlot.LEGS, legs ? new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get()) : ItemStack.f_41583_);
		player.m_8061_(EquipmentSlot.FEET, boots ? new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get()) : ItemStack.f_41583_);
	}

	/** The player drops 9 blocks onto the glass at y -1, moved a block at a time as its client's move packets move it; gives the health lost. */
	private static float fall(ServerPlayer player) {
		player.m_9236_().m_7731_(new BlockPos(0, -1, 0), Blocks.f_50058_.m_49966_(), 3);
		player.m_6034_(0.5, 10.0, 0.5);
		player.m_183634_();
		float before = player.m_21223_();
		// The player makes ten one-block moves down from y 10. Nine of them reach the floor at y 0
		// and the tenth is stopped by the block, so the landing counts nine blocks of fall.
		for (int i = 0; i < 10; i++)
			player.m_6478_(MoverType.PLAYER, new Vec3(0.0, -1.0, 0.0));
		return before - player.m_21223_();
	}

	@Test
	void fallDamageDropsByAQuarterPerPiece() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// With no armor, nine blocks less the three free ones gives 6.
		assertEquals(6.0F, fall(player));
		// Twenty ticks pass between the drops, so the damage from the second landing is not lost
		// in the window that follows the first hurt.
		for (int i = 0; i < 20; i++)
			server.tickServer();
		wear(player, true, false, false, true);
		// 9 blocks times 0.5 is 4.5: past the 3 safe blocks that rounds up to 2
		assertEquals(2.0F, fall(player));
	}

	@Test
	void eachPieceAddsFivePercentSpeedWhileWorn() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		double speed = player.m_21133_(Attributes.f_22279_);
		wear(player, true, true, false, true);
		server.tickServer();
		// Three pieces give 1 + 3 x 0.05 = 1.15. The same value one tick later shows the bonus is
		// set once, not added again on every tick.
		assertEquals(speed * 1.15, player.m_21133_(Attributes.f_22279_), 1e-9);
		server.tickServer();
		assertEquals(speed * 1.15, player.m_21133_(Attributes.f_22279_), 1e-9);
		wear(player, false, false, false, false);
		server.tickServer();
		assertEquals(speed, player.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test
	void aHurtWithinTheWindDashWindowIsCancelled() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		wear(player, true, true, true, true);
		player.m_9236_().m_7731_(new BlockPos(0, -1, 0), Blocks.f_50058_.m_49966_(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get()));
		// Using the sword on the top of the glass opens the window. A 5-point hurt straight after
		// leaves health at 20, while the same hurt ten ticks later takes it to 15, so the window
		// closes within those ten ticks.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, -1, 0), Direction.UP);
		var generic = player.m_9236_().m_269111_().m_269079_(DamageTypes.f_268433_);
		player.m_6469_(generic, 5.0F);
		assertEquals(20.0F, player.m_21223_());
		for (int i = 0; i < 10; i++)
			server.tickServer();
		player.m_6469_(generic, 5.0F);
		assertEquals(15.0F, player.m_21223_());
	}
}
