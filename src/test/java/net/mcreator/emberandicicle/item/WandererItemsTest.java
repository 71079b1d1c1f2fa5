/*
 * Tests the wanderer's edge sword and wanderer armor on a live server: the sword's speed bonus at
 * low health, the falling hit and bounce with the full set, the airborne vacuum wave and its
 * cooldown, the sneak-use wind slash, the full-set dash and its cooldown, and the boots' double
 * jump key message. Each test starts its own server and acts through the player's game mode, the
 * item use call or the packet handler. It then checks health, motion and the timers the items
 * write into the player's persistent data.
 */
package net.mcreator.emberandicicle.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.EmberAndIcicleMod;
import net.mcreator.emberandicicle.entity.WindSlashEdgeEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.network.WandererDoubleJumpKeyMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

class WandererItemsTest {
	@Test
	void lowHealthWhileSelectedRaisesSpeedByTier() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
		double base = speed.m_22135_();
		// Each health value pairs with the speed factor at the same index: 20 gives no bonus, 6
		// gives 1.1, 4 gives 1.25 and 1 gives 1.5.
		float[] health = {20, 6, 4, 1};
		double[] factor = {1.0, 1.1, 1.25, 1.5};
		for (int i = 0; i < health.length; i++) {
			player.m_21153_(health[i]);
			// One server tick is needed before each check, because the bonus is applied during the
			// tick and not when health changes.
			server.tickServer();
			// The check is relative to the speed read at full health, so a base of 0.1 must read
			// 0.125 at health 4.
			assertEquals(base * factor[i], speed.m_22135_(), 1e-9, "at health " + health[i]);
		}
		// At the lowest health an effect is also expected on the player, beside the speed factor.
		assertTrue(player.m_21023_(MobEffects.f_19603_));
		// Setting this inventory field from 0 to 1 must bring the speed back to base on the next
		// tick, so the bonus holds only while the sword stays selected.
		player.m_150109_().f_35977_ = 1;
		server.tickServer();
		assertEquals(base, speed.m_22135_(), 1e-9);
		// Dropped while the bonus is on, the sword no longer ticks, and the bonus still goes.
		player.m_150109_().f_35977_ = 0;
		server.tickServer();
		// The stack taken from slot 0 is the sword, so the bonus has to be cleared without the
		// sword's own tick.
		player.m_36176_(player.m_150109_().m_8016_(0), false);
		server.tickServer();
		assertEquals(base, speed.m_22135_(), 1e-9);
	}

	@Test
	void fallingHitAddsHalfAPointPerBlockAndBouncesTheFullSet() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		wearFullSet(player);
		Ravager target = ItemTests.ravager(server.m_129783_(), 1, 0, 0);
		player.f_19789_ = 12.0F;
		player.f_8941_.attack(target);
		// The sword's 10, x1.5 as a falling (critical) hit, then 12 * 0.5 for the fall; the wave's 3 falls inside the new invulnerability window.
		assertEquals(100 - 15 - 6, target.m_21223_(), 1e-4);
		// The upward speed is sqrt(2 * 0.09 * 4.8), about 0.93: the launch speed that a steady
		// 0.09 per tick pull brings to rest after 4.8 blocks.
		assertEquals(Math.sqrt(2.0 * 0.09 * 4.8), player.m_20184_().f_82480_, 1e-6);
		// The bounce also clears the 12 blocks of fall set above, so the landing deals no fall
		// damage.
		assertEquals(0.0F, player.f_19789_);
	}

	@Test
	void airborneHitSendsTheVacuumWaveOnceEveryCooldown() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		// No block is placed under the player, so this hit counts as airborne; the other two
		// ravagers stand 2 blocks to either side of the target.
		Ravager target = ItemTests.ravager(level, 0, 0, 3);
		Ravager near = ItemTests.ravager(level, 2, 0, 3);
		Ravager steady = ItemTests.ravager(level, -2, 0, 3);
		// With a CC resistance of 1.5 the kept share is (1.5 - 1.5) / 1.5 = 0, so this ravager
		// takes the wave's damage but none of its pull.
		steady.m_21051_(EmberAndIcicleModAttributes.CCRESISTANCE.get()).m_22100_(1.5);
		player.f_8941_.attack(target);
		// The wave's 3 on the struck target falls inside the invulnerability window of the sword's 10.
		assertEquals(90, target.m_21223_(), 1e-4);
		assertEquals(97, near.m_21223_(), 1e-4);
		assertEquals(97, steady.m_21223_(), 1e-4);
		// The ravager's CC resistance of 0.5 leaves 2/3 of the pull toward the target.
		double kept = (1.5 - 0.5) / 1.5;
		// Near stands at x = 2 with the target at x = 0, so the pull of (-0.8, 0.3, 0) times 2/3
		// gives about (-0.533, 0.2, 0).
		assertEquals(0, new Vec3(-0.8 * kept, 0.3 * kept, 0).m_82554_(near.m_20184_()), 1e-9);
		assertEquals(0.0, steady.m_20184_().f_82480_);
		Item sword = player.m_21205_().m_41720_();
		assertTrue(player.m_36335_().m_41519_(sword));

		// The target's motion is cleared so any pull from a second wave would show up on it.
		target.m_20256_(Vec3.f_82478_);
		player.f_8941_.attack(near);
		// A wave from hitting near would pull the target toward near, so an unchanged target shows
		// that the sword's cooldown blocked the wave.
		assertEquals(Vec3.f_82478_, target.m_20184_());
	}

	@Test
	void sneakUseThrowsAWindSlashThatHitsEachEntityOnce() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		Ravager target = ItemTests.ravager(level, 0, 0, 3);
		// A sneaking player is needed for the throw; the same use without sneaking goes down other
		// paths.
		player.m_20260_(true);
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertEquals(1, level.entities().stream().filter(e -> e instanceof WindSlashEdgeEntity).count());
		for (int i = 0; i < 20; i++)
			server.tickServer();
		// After 20 ticks the slash is gone and the target has taken its 3 damage just once, not
		// once per tick of overlap.
		assertEquals(97, target.m_21223_(), 1e-4);
		assertEquals(0, level.entities().stream().filter(e -> e instanceof WindSlashEdgeEntity).count());
		// A second sneak use straight after the throw is refused.
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
	}

	@Test
	void useWithTheFullSetDashesThenWaitsOutItsCooldown() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		Ravager near = ItemTests.ravager(level, 2, 0, 0);
		// Standing on a block: the hits below are then no airborne crits, which would put the sword on cooldown.
		level.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50058_.m_49966_(), 3);
		player.m_6478_(MoverType.SELF, new Vec3(0, -0.1, 0));
		// Without the full set the dash is refused even with the sword in hand.
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		wearFullSet(player);
		long now = level.m_46467_();
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		// The dash writes absolute game times: a cooldown ending 140 ticks on and an
		// invulnerability window ending 10 ticks on.
		assertEquals(now + 140, player.getPersistentData().m_128454_("wind_dash_cd"));
		assertEquals(now + 10, player.getPersistentData().m_128454_("wind_iframe_end"));
		// Facing +z, the dash sets a forward speed of 1.35 and a lift of 0.25.
		assertEquals(0, new Vec3(0, 0.25, 1.35).m_82554_(player.m_20184_()), 1e-9);
		// Near, 2 blocks to the side, takes 5 damage from the dash.
		assertEquals(95, near.m_21223_(), 1e-4);
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));

		player.f_8941_.attack(near);
		// Each landed hit brings the dash cooldown forward by 10 ticks, here from now + 140 to now
		// + 130.
		assertEquals(now + 130, player.getPersistentData().m_128454_("wind_dash_cd"));
		near.m_21153_(1);
		near.f_19802_ = 0;
		// With near at 1 health and its f_19802_ cleared, this hit lands and kills near. The kill
		// removes the whole cooldown, which then reads back as 0 and lets the dash work again.
		player.f_8941_.attack(near);
		assertEquals(0, player.getPersistentData().m_128454_("wind_dash_cd"));
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
	}

	@Test
	void keyMessageJumpsAnAirbornePlayerWithTheBootsOnceEvery100Ticks() {
		MinecraftServer server = Host.start();
		// The first player on the server list is used without a held item, since only the boots
		// matter here.
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get()));
		long now = server.m_129783_().m_46467_();
		// The assertions below follow the send with no tick, so the message is handled at once in
		// this setup.
		EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
		// Looking along +z: 0.45 of the look is added to the horizontal motion, the vertical is set to 0.65.
		assertEquals(0, new Vec3(0, 0.65, 0.45).m_82554_(player.m_20184_()), 1e-9);
		// The jump cooldown is stored as the game time 100 ticks ahead, next to a flag marking the
		// jump as active.
		assertEquals(now + 100, player.getPersistentData().m_128454_("wind_jump_cd"));
		assertTrue(player.getPersistentData().m_128471_("wind_jump_active"));

		player.m_20256_(Vec3.f_82478_);
		// After 99 ticks the cooldown has one tick left, so the key is still refused and motion
		// stays zero.
		for (int i = 0; i < 99; i++)
			server.tickServer();
		EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
		assertEquals(Vec3.f_82478_, player.m_20184_());
		// The 100th tick reaches the stored time, and the next key press sets the vertical speed
		// to 0.65 again.
		server.tickServer();
		EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
		assertEquals(0.65, player.m_20184_().f_82480_);
	}

	@Test
	void noJumpWithoutTheBootsOnTheGroundOrWhileFlying() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// This first attempt has no boots on; the next is made while flying and the last while
		// standing on a block.
		EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get()));
		player.m_150110_().f_35935_ = true;
		EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
		player.m_150110_().f_35935_ = false;
		server.m_129783_().m_7731_(new BlockPos(0, -1, 0), Blocks.f_50058_.m_49966_(), 3);
		player.m_6478_(MoverType.SELF, new Vec3(0, -0.1, 0));
		EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
		assertEquals(Vec3.f_82478_, player.m_20184_());
		// None of the three refused attempts may write a jump cooldown.
		assertFalse(player.getPersistentData().m_128441_("wind_jump_cd"));
	}

	/**
	 * Equips all four wanderer armor pieces, which the full-set dash and the falling-hit bounce
	 * need.
	 */
	private static void wearFullSet(ServerPlayer player) {
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get()));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get()));
		player.m_8061_(EquipmentSlot.LEGS, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get()));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get()));
	}
}
