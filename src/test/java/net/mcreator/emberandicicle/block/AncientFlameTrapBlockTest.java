/*
 * Drives the ancient flame trap on a server. placeTrap lays a 17 by 17 packed-ice floor and has
 * the player place the trap at TRAP with its item. mob spawns a mob with m_21557_(true) at a block
 * centre, and tick advances the server a given number of ticks. The first test checks which mobs a
 * burst hurts and how FIRE_STEP counts down. The second feeds the trap to raise INTENSITY to 3 and
 * checks the harder bursts and the shorter rest.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import standin.Host;

class AncientFlameTrapBlockTest {
	/**
	 * One block above the floor, which placeTrap lays at y 0.
	 */
	private static final BlockPos TRAP = new BlockPos(0, 1, 0);

	/** Places the trap as a player does, on a floor of packed ice. */
	private static ServerLevel placeTrap(MinecraftServer server, ServerPlayer player) {
		ServerLevel level = server.m_129783_();
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50354_.m_49966_(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.ANCIENT_FLAME_TRAP.get()));
		// Clicking the top face of the floor block under TRAP puts the trap at TRAP itself.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, TRAP.m_7495_(), Direction.UP);
		return level;
	}

	private static <T extends Mob> T mob(ServerLevel level, EntityType<T> type, double x, double z) {
		T mob = type.m_20615_(level);
		mob.m_21557_(true);
		// At a block centre and y 1, on the trap's own level; x and z choose which of its lines,
		// if any, the mob stands in.
		mob.m_6021_(x, 1, z);
		level.m_7967_(mob);
		return mob;
	}

	private static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	@Test
	void placedTrapBurnsWhatStandsInItsFourLinesButTheFireMobs() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.f_8941_.changeGameMode("creative");
		// At (20, 1, 20) the player stands on no line of the trap, so only the placed mobs can be
		// hit.
		player.m_6021_(20, 1, 20);
		ServerLevel level = placeTrap(server, player);
		assertTrue(level.m_8055_(TRAP).m_60713_(EmberAndIcicleModBlocks.ANCIENT_FLAME_TRAP.get()));
		List<LivingHurtEvent> hurts = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, hurts::add);
		// East stands three blocks out along +x, north five out along −z, and diagonal at (3, 3)
		// on neither line; behindWall is four blocks along +z with the packed-ice block set at z 2
		// between it and the trap.
		LivingEntity east = mob(level, EntityType.f_20460_, 3.5, 0.5);
		LivingEntity north = mob(level, EntityType.f_20460_, 0.5, -4.5);
		LivingEntity diagonal = mob(level, EntityType.f_20460_, 3.5, 3.5);
		LivingEntity behindWall = mob(level, EntityType.f_20460_, 0.5, 4.5);
		level.m_7731_(new BlockPos(0, 1, 2), Blocks.f_50354_.m_49966_(), 3);
		// A flame imp three blocks out on the −x line: the mob the burst must leave unhurt, with
		// its m_20094_ staying 0.
		LivingEntity imp = mob(level, EmberAndIcicleModEntities.FLAME_IMP.get(), -2.5, 0.5);
		// Read before any tick, so the imp's health after the burst is compared with its own
		// starting value, whatever its maximum.
		float impHealth = imp.m_21223_();

		// Armed on the fifth tick after placement, the first burst comes five ticks later.
		tick(server, 9);
		// FIRE_STEP is 12 once armed and loses one per burst, as the 11 at the end of this test
		// shows.
		assertEquals(12, level.m_8055_(TRAP).m_61143_(AncientFlameTrapBlock.FIRE_STEP));
		assertEquals(100.0F, east.m_21223_());
		tick(server, 1);
		// The trap deals 2; the mod's damage handler then cuts any eternal flame hit to 1.
		assertEquals(2.0F, hurts.get(0).getAmount());
		assertEquals(99.0F, east.m_21223_());
		// North, five blocks out, takes the same hit as east at three.
		assertEquals(99.0F, north.m_21223_());
		assertEquals(100, east.m_20094_());
		// Neither the diagonal mob nor the one past the packed-ice wall is hit: the burst follows
		// the four lines and does not pass the block.
		assertEquals(100.0F, diagonal.m_21223_());
		assertEquals(100.0F, behindWall.m_21223_());
		assertEquals(impHealth, imp.m_21223_());
		assertEquals(0, imp.m_20094_());
		// The hurt event's source carries the mod's eternal_flame_damage type.
		assertTrue(hurts.get(0).getSource().m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage"))));
		assertEquals(11, level.m_8055_(TRAP).m_61143_(AncientFlameTrapBlock.FIRE_STEP));
	}

	@Test
	void blazePowderRaisesIntensityToThreeForHarderBurstsAndAShorterRest() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// No creative mode in this test, so placing and feeding the trap run as for a survival
		// player.
		player.m_6021_(20, 1, 20);
		ServerLevel level = placeTrap(server, player);
		// Five of the item in hand, used three times on the trap itself.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42593_, 5));
		for (int i = 0; i < 3; i++)
			player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, TRAP, Direction.UP);
		assertEquals(3, level.m_8055_(TRAP).m_61143_(AncientFlameTrapBlock.INTENSITY));
		// Three uses took only two items from the five and left INTENSITY at 3.
		assertEquals(3, player.m_21205_().m_41613_());
		List<LivingHurtEvent> hurts = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, hurts::add);
		mob(level, EntityType.f_20460_, 3.5, 0.5);

		// Intensity does not move the first burst: it still comes on tick 10.
		tick(server, 10);
		// 3 at intensity 3, against 2 from the unfed trap in the test above.
		assertEquals(3.0F, hurts.get(0).getAmount());
		// Twelve bursts end on tick 65; at intensity 3 the trap rests 20 ticks, not 60, before arming again.
		tick(server, 55);
		// Tick 65: the twelfth burst, 10 + 11 × 5, has fired and FIRE_STEP is 0.
		assertEquals(0, level.m_8055_(TRAP).m_61143_(AncientFlameTrapBlock.FIRE_STEP));
		tick(server, 19);
		// Still resting on tick 84.
		assertEquals(0, level.m_8055_(TRAP).m_61143_(AncientFlameTrapBlock.FIRE_STEP));
		tick(server, 1);
		// Tick 85, 20 ticks after the last burst, the trap arms again with 12.
		assertEquals(12, level.m_8055_(TRAP).m_61143_(AncientFlameTrapBlock.FIRE_STEP));
	}
}
