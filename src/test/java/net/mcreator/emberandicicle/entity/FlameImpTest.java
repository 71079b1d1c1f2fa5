/*
 * Tests the flame imp on a started server, hatched from its spawn egg over a slate floor at a
 * chosen distance from the first player. Tick by tick it checks the spear strike at close range,
 * the three-fireball volley far off, the dash in mid range, switching to the nearest player it can
 * see, and how often a dead imp drops a spark. Results are read from player health, sounds and
 * explosions recorded by the level, and the imp's public flags such as isAttacking and isDashing.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.Host;

class FlameImpTest {
	/** A floor, then the player hatches an imp from its egg on the floor block at (x, z). */
	private static FlameImpEntity hatch(MinecraftServer server, int x, int z) {
		ServerLevel level = server.m_129783_();
		for (int i = -24; i <= 24; i++)
			for (int j = -24; j <= 24; j++)
				level.m_7731_(new BlockPos(i, -1, j), EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.FLAME_IMP_SPAWN_EGG.get()));
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(x, -1, z), Direction.UP);
		return (FlameImpEntity) level.entities().stream().filter(e -> e instanceof FlameImpEntity).findFirst().orElseThrow();
	}

	private static long sounds(Level level, String name) {
		// Counts played sounds by matching name against one part of each sound's id, via
		// m_135815_.
		return level.playedSounds.stream().filter(s -> s.sound().m_11660_().m_135815_().equals(name)).count();
	}

	@Test
	void spearStrikesAPlayerWithinReachAfterFifteenTicks() {
		MinecraftServer server = Host.start();
		FlameImpEntity imp = hatch(server, 0, 2);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		server.tickServer();
		assertSame(player, imp.m_5448_());
		assertTrue(imp.isAttacking);
		// Reloaded mid-attack, with the queued callbacks gone, the imp is free to attack again.
		CompoundTag saved = new CompoundTag();
		// The imp is saved to a tag and loaded into a fresh imp, which must not carry the
		// attacking flag over.
		imp.m_20240_(saved);
		FlameImpEntity reloaded = EmberAndIcicleModEntities.FLAME_IMP.get().m_20615_(imp.m_9236_());
		reloaded.m_20258_(saved);
		assertFalse(reloaded.isAttacking);
		// Queued in the first tick, the strike runs at the end of the fifteenth.
		for (int t = 1; t < 14; t++)
			server.tickServer();
		// After 14 ticks the player is still at 20 health and the attack sound has played once;
		// the 15th tick brings it to 12, an 8-damage strike.
		assertEquals(20.0F, player.m_21223_());
		assertEquals(1, sounds(imp.m_9236_(), "spearimatk"));
		server.tickServer();
		assertEquals(12.0F, player.m_21223_());
		assertTrue(player.m_20094_() > 100);
		for (int t = 15; t < 30; t++)
			server.tickServer();
		// By tick 30 the attack is over and a cooldown has started.
		assertTrue(!imp.isAttacking && imp.attackCooldown > 0);
	}

	@Test
	void volleySendsThreeFireballsAtAFarPlayer() {
		MinecraftServer server = Host.start();
		FlameImpEntity imp = hatch(server, 0, 12);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		for (int t = 0; t < 45; t++)
			server.tickServer();
		// 45 ticks cover the whole volley: three shot sounds and one summon sound.
		assertEquals(3, sounds(imp.m_9236_(), "flameshotimp"));
		assertEquals(1, sounds(imp.m_9236_(), "impsummon"));
		// Each fireball bursts on the player: 8 damage, fire, and a small explosion that reaches them.
		assertTrue(player.m_21223_() < 12.0F);
		assertTrue(player.m_20094_() > 0);
		// One explosion reaching the player per fireball, three in all.
		assertEquals(3, imp.m_9236_().explosions.stream().filter(e -> e.hitEntities.contains(player)).count());
	}

	@Test
	void dashChargesAPlayerInMidRange() {
		MinecraftServer server = Host.start();
		FlameImpEntity imp = hatch(server, 0, 6);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Up to 60 ticks are allowed for the imp to choose the dash at 6 blocks.
		for (int t = 0; t < 60 && !imp.isDashing; t++)
			server.tickServer();
		assertTrue(imp.isDashing);
		// The dash velocity's length is exactly 1.8.
		assertEquals(1.8, imp.m_20184_().m_82553_(), 1e-6);
		// Ticking stops at the first damage, so the 11 health below is from the dash hit alone: 9
		// off 20.
		for (int t = 0; t < 10 && player.m_21223_() == 20.0F; t++)
			server.tickServer();
		assertEquals(11.0F, player.m_21223_());
		assertEquals(1, sounds(imp.m_9236_(), "impdash"));
	}

	@Test
	void retargetsTheNearestVisiblePlayer() {
		MinecraftServer server = Host.start();
		FlameImpEntity imp = hatch(server, 0, 0);
		ServerLevel level = server.m_129783_();
		ServerPlayer target = server.m_6846_().m_11314_().get(0);
		// The target stands 30 blocks off, beyond a slate wall at z 10 spanning x -6 to 6 and y 0
		// to 5.
		target.m_6021_(0.5, 0, 30.5);
		for (int x = -6; x <= 6; x++)
			for (int y = 0; y < 6; y++)
				level.m_7731_(new BlockPos(x, y, 10), EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		server.tickServer();
		assertSame(target, imp.m_5448_());
		// The target goal keeps its player; the imp's own scan, every 10 ticks, takes the nearest one it sees.
		ServerPlayer hidden = new ServerPlayer(server, level, UUID.randomUUID());
		// hidden stands just past the wall; seen stands 11.5 blocks away on the open side.
		hidden.m_6021_(0.5, 0, 12.5);
		server.m_6846_().placeNewPlayer(hidden);
		ServerPlayer seen = new ServerPlayer(server, level, UUID.randomUUID());
		seen.m_6021_(0.5, 0, -11.5);
		server.m_6846_().placeNewPlayer(seen);
		// Ten ticks are enough for one of the imp's own scans to run.
		for (int t = 0; t < 10; t++)
			server.tickServer();
		assertSame(seen, imp.m_5448_());
	}

	@Test
	void halfOfTheImpsDropASpark() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		for (int i = 0; i < 1000; i++) {
			FlameImpEntity imp = EmberAndIcicleModEntities.FLAME_IMP.get().m_20615_(level);
			level.m_7967_(imp);
			// 1000 damage from m_269425_ kills each imp at once.
			imp.m_6469_(level.m_269111_().m_269425_(), 1000.0F);
		}
		long sparks = level.entities().stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == EmberAndIcicleModItems.IMP_SPARK.get()).count();
		// Every dropped item is a spark; nothing else drops.
		assertEquals(sparks, level.entities().stream().filter(e -> e instanceof ItemEntity).count());
		// 1000 imps at a one-in-two chance give about 500 sparks; 420 to 580 leaves room for
		// chance.
		assertTrue(sparks > 420 && sparks < 580, "sparks " + sparks);
	}
}
