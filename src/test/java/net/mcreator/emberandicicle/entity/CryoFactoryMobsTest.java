/*
 * Drives the three cryo factory mobs through their behaviour on a server: the watcher's scan,
 * alert, laser, heal and melee, the automaton's attack timings and faster enraged timings, the
 * executioner's attack rotation, cryo shatter and charge, and the drop odds of all three. hatch
 * lays a floor, readies the first player and spawns a mob from its egg. sounds counts recorded
 * sounds by name, and hits turns a fight into a set of timed hit labels. Most waits are tick loops
 * with an upper bound, so a behaviour that never happens fails an assertion instead of hanging.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import standin.Host;

class CryoFactoryMobsTest {
	/** A floor and a sturdy player (armor 0, so hits land whole); the player hatches the egg on the floor block at (x, z). */
	private static <T extends Entity> T hatch(MinecraftServer server, Item egg, int x, int z, Class<T> type) {
		ServerLevel level = server.m_129783_();
		// The 49 by 49 floor is laid again and the player reset to 1000 health on every call, so
		// hatching a second mob also restores the player.
		for (int i = -24; i <= 24; i++)
			for (int j = -24; j <= 24; j++)
				level.m_7731_(new BlockPos(i, -1, j), EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// With 1000 health the player lives through long fights, and single hits can be read
		// exactly: 990 means a 10-point hit and 985 a 15-point hit.
		player.m_21051_(Attributes.f_22276_).m_22100_(1000.0);
		player.m_21153_(1000.0F);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg));
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(x, -1, z), Direction.UP);
		// reduce((a, b) -> b) keeps the last matching entity in the order level.entities() gives.
		// orElseThrow fails if the egg spawned nothing.
		return level.entities().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElseThrow();
	}

	private static long sounds(Level level, String name) {
		// Each recorded sound's name is compared with the given one, so the result counts plays: 1
		// means the sound played exactly once.
		return level.playedSounds.stream().filter(s -> s.sound().m_11660_().m_135815_().equals(name)).count();
	}

	@Test
	void watcherScansAlertsAnAllyAndLasersThePlayer() {
		MinecraftServer server = Host.start();
		CryoAerialWatcherEntity ally = hatch(server, EmberAndIcicleModItems.CRYO_AERIAL_WATCHER_SPAWN_EGG.get(), -12, -12, CryoAerialWatcherEntity.class);
		CryoAerialWatcherEntity watcher = hatch(server, EmberAndIcicleModItems.CRYO_AERIAL_WATCHER_SPAWN_EGG.get(), 0, 0, CryoAerialWatcherEntity.class);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_6021_(40, 0, 40);
		ServerLevel level = server.m_129783_();
		// High above the floor, nothing cuts its beam short.
		watcher.m_6021_(0.5, 30, 0.5);
		// It wanders 40 ticks, then sweeps its beam straight ahead; the player steps into it.
		for (int t = 0; t < 41; t++)
			server.tickServer();
		assertTrue(sounds(level, "dronescan") > 0);
		var look = watcher.m_20154_();
		// The ally is placed 20 blocks behind the watcher along the horizontal part of its look,
		// and the player 8 blocks ahead along the full look vector, in the beam's path.
		ally.m_6021_(watcher.m_20185_() - look.f_82479_ * 20, watcher.m_20186_(), watcher.m_20189_() - look.f_82481_ * 20);
		player.m_6021_(watcher.m_20185_() + look.f_82479_ * 8, watcher.m_20186_() + look.f_82480_ * 8, watcher.m_20189_() + look.f_82481_ * 8);
		for (int t = 0; t < 20 && watcher.m_5448_() == null; t++)
			server.tickServer();
		assertSame(player, watcher.m_5448_());
		// The ally is checked one tick after the watcher locks on, so the alert reaches allies on
		// the following tick.
		server.tickServer();
		assertSame(player, ally.m_5448_());
		assertTrue(sounds(level, "dronealarm") > 0);
		assertEquals("alert", watcher.animationprocedure);
		// After its 20-tick alert it fires the laser, which freezes and hurts the player.
		for (int t = 0; t < 60 && !player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()); t++)
			server.tickServer();
		assertTrue(sounds(level, "droneshot") > 0);
		assertTrue(player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		// 990 from 1000 means the laser dealt 10.
		assertEquals(990.0F, player.m_21223_());
		assertTrue(sounds(level, "icedroneboomshot") > 0);
	}

	@Test
	void watcherHealsAWoundedAlly() {
		MinecraftServer server = Host.start();
		CryosAutomatonEntity ally = hatch(server, EmberAndIcicleModItems.CRYOS_AUTOMATON_SPAWN_EGG.get(), 4, 0, CryosAutomatonEntity.class);
		CryoAerialWatcherEntity healer = hatch(server, EmberAndIcicleModItems.CRYO_AERIAL_WATCHER_SPAWN_EGG.get(), 0, 0, CryoAerialWatcherEntity.class);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_6021_(0.5, 0, 10.5);
		ally.m_21153_(20.0F);
		player.f_8941_.attack(healer);
		assertSame(player, healer.m_5448_());
		// 20 ticks of alert, 20 more aiming, then 1 HP every 4 ticks for 40 ticks.
		for (int t = 0; t < 81; t++)
			server.tickServer();
		// 40 ticks at 1 HP every 4 ticks give 10 points, taking the ally from 20 to 30; the heal
		// sound plays once for the whole run.
		assertEquals(30.0F, ally.m_21223_());
		assertEquals(1, sounds(server.m_129783_(), "droneheal"));
	}

	@Test
	void watcherStrikesAPlayerUpClose() {
		MinecraftServer server = Host.start();
		CryoAerialWatcherEntity watcher = hatch(server, EmberAndIcicleModItems.CRYO_AERIAL_WATCHER_SPAWN_EGG.get(), 0, 2, CryoAerialWatcherEntity.class);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.f_8941_.attack(watcher);
		for (int t = 0; t < 40 && player.m_21223_() == 1000.0F; t++)
			server.tickServer();
		assertEquals("meleeatk1", watcher.animationprocedure);
		assertEquals(990.0F, player.m_21223_());
		// The length of the player's x and z velocity after the strike must be 1.8.
		assertEquals(1.8, Math.hypot(player.m_20184_().f_82479_, player.m_20184_().f_82481_), 1e-6);
	}

	/** Ticks a fight and names each hit on the player after the action that dealt it and the ticks since that action began. */
	private static Set<String> hits(MinecraftServer server, CryosAutomatonEntity automaton, int ticks) {
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		Set<String> hits = new TreeSet<>();
		String action = "none";
		int start = 0;
		// Health is sampled before each tick, so a hit is charged to the tick it happened in.
		// start is the loop index at which a new action was first seen, so "atk2 11" means a hit
		// eleven ticks later. Losses under 5 are ignored, which keeps one-point cryo ticks out,
		// and the TreeSet keeps each label only once.
		for (int t = 0; t < ticks; t++) {
			float health = player.m_21223_();
			server.tickServer();
			if (!automaton.currentAction.equals(action)) {
				action = automaton.currentAction;
				start = t;
				if (action.equals("none"))
					hits.add("cooldown " + automaton.attackCooldown);
			}
			if (health - player.m_21223_() >= 5.0F)
				hits.add(action + " " + (t - start));
		}
		return hits;
	}

	@Test
	void automatonHitsOnItsTimingsAndFasterWhenEnraged() {
		MinecraftServer server = Host.start();
		CryosAutomatonEntity automaton = hatch(server, EmberAndIcicleModItems.CRYOS_AUTOMATON_SPAWN_EGG.get(), 0, 1, CryosAutomatonEntity.class);
		// Slash at 15 (with cryo), or a thrust at 10 chained (from its tick 1) into an uppercut at 5 while the player stays in reach.
		assertEquals(Set.of("atk1 16", "atk2 11", "atk3 5", "cooldown 20", "cooldown 35"), hits(server, automaton, 1200));
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		assertTrue(player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		// A hit pushes the player away from the automaton, on top of the hurt's own knockback.
		float health = player.m_21223_();
		while (player.m_21223_() == health)
			server.tickServer();
		// away is the unit vector from the automaton to the player. Its dot product with the
		// player's horizontal velocity must exceed 0.6, so the push points outward and is at least
		// that strong.
		Vec3 away = player.m_20182_().m_82546_(automaton.m_20182_()).m_82541_();
		assertTrue(player.m_20184_().f_82479_ * away.f_82479_ + player.m_20184_().f_82481_ * away.f_82481_ > 0.6, player.m_20184_()::toString);
		// Waiting for "none" lets the current attack finish, so the enraged run starts at an
		// action boundary.
		while (!automaton.currentAction.equals("none"))
			server.tickServer();
		// At 18 health every timing is shorter, 16/11/5 becoming 11/8/3, and the cooldowns drop
		// from 20 and 35 to 10 and 15.
		automaton.m_21153_(18.0F);
		assertEquals(Set.of("atk1 11", "atk2 8", "atk3 3", "cooldown 10", "cooldown 15"), hits(server, automaton, 1200));
	}

	@Test
	void executionerRotatesFourAttacksAndShattersCryo() {
		MinecraftServer server = Host.start();
		CryosExecutionerEntity executioner = hatch(server, EmberAndIcicleModItems.CRYOS_EXECUTIONER_SPAWN_EGG.get(), 0, 2, CryosExecutionerEntity.class);
		ServerLevel level = server.m_129783_();
		List<String> attacks = new ArrayList<>();
		List<LivingDamageEvent> shatters = new ArrayList<>();
		// The listener sits on the global Forge bus and keeps only damage whose source id is
		// "shattered_damage".
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingDamageEvent.class, event -> {
			if (event.getSource().m_19385_().equals("shattered_damage"))
				shatters.add(event);
		});
		for (int t = 0; t < 2000; t++) {
			server.tickServer();
			// actionTick 1 is the first tick of an action, so each attack that starts is listed
			// once.
			if (executioner.actionTick == 1 && executioner.currentAction.startsWith("atk"))
				attacks.add(executioner.currentAction);
		}
		assertEquals(Set.of("atk1", "atk2", "atk3", "atk4"), Set.copyOf(attacks));
		// No attack follows itself: each entry must differ from the one before it.
		for (int i = 1; i < attacks.size(); i++)
			assertTrue(!attacks.get(i).equals(attacks.get(i - 1)), attacks.toString());
		// A hit on a player already frozen consumes the cryo with a shatter, which lands after the hit.
		assertTrue(sounds(level, "shattersound") > 0);
		// Each shatter sound pairs with one shatter damage event, and at least one burst of 15
		// shattered particles was sent.
		assertEquals(sounds(level, "shattersound"), shatters.size());
		assertTrue(level.sentParticles.stream().anyMatch(p -> p.type() == EmberAndIcicleModParticleTypes.SHATTEREDPART.get() && p.count() == 15));
	}

	@Test
	void executionerChargesAPlayerInAssaultRange() {
		MinecraftServer server = Host.start();
		// Hatched 12 blocks along z, the executioner is in assault range from the start and must
		// begin its charge within 5 ticks.
		CryosExecutionerEntity executioner = hatch(server, EmberAndIcicleModItems.CRYOS_EXECUTIONER_SPAWN_EGG.get(), 0, 12, CryosExecutionerEntity.class);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		for (int t = 0; t < 5 && !executioner.currentAction.equals("assault"); t++)
			server.tickServer();
		assertEquals("assault", executioner.currentAction);
		for (int t = 0; t < 60 && !executioner.currentAction.equals("assaultend"); t++)
			server.tickServer();
		// 985 from 1000: the charge dealt 15, applied cryo and played its wall-hit sound exactly
		// once.
		assertEquals(985.0F, player.m_21223_());
		assertTrue(player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		assertEquals(1, sounds(server.m_129783_(), "excecutionerhitwall"));
		// Seven ticks after "assaultend" it is back to "none" with an assault cooldown above 90.
		for (int t = 0; t < 7; t++)
			server.tickServer();
		assertEquals("none", executioner.currentAction);
		assertTrue(executioner.assaultCooldown > 90);
	}

	@Test
	void factoryMobsDropByTheirOdds() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		for (var type : List.of(EmberAndIcicleModEntities.CRYO_AERIAL_WATCHER.get(), EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), EmberAndIcicleModEntities.CRYOS_EXECUTIONER.get())) {
			int[] counts = new int[3];
			for (int i = 0; i < 800; i++) {
				// Each mob is created, added to the level and given one 1000-point hurt. The items
				// on the ground are then classified and discarded, so each kill sees only its own
				// drop.
				var mob = type.m_20615_(level);
				level.m_7967_(mob);
				mob.m_6469_(level.m_269111_().m_269425_(), 1000.0F);
				for (Entity e : level.entities())
					if (e instanceof ItemEntity item) {
						ItemStack stack = item.m_32055_();
						int kind = stack.m_41720_() == EmberAndIcicleModItems.CRYO_CRYSTAL.get() ? 0 : stack.m_41720_() == EmberAndIcicleModItems.MOURNITE_PLATE.get() ? 1 : 2;
						// Kind 0 must be a single crystal and kind 1 at most two plates. Anything
						// else must be Items.f_42416_ in a stack of at most four.
						assertTrue(kind == 0 ? stack.m_41613_() == 1 : kind == 1 ? stack.m_41613_() <= 2 : stack.m_41720_() == Items.f_42416_ && stack.m_41613_() <= 4);
						counts[kind]++;
						item.m_146870_();
					}
			}
			// One drop each: the executioner 20% crystal, 30% plates, 50% iron; the others 25% plates, 75% iron.
			boolean executioner = type == EmberAndIcicleModEntities.CRYOS_EXECUTIONER.get();
			// 800 items from 800 kills means exactly one drop per kill.
			assertEquals(800, counts[0] + counts[1] + counts[2]);
			// The margins are about five standard deviations. At 20% of 800 the spread is sqrt(800
			// x 0.2 x 0.8) ≈ 11.3 against a margin of 57, and at 30% it is sqrt(800 x 0.3 x 0.7) ≈
			// 13 against 65. The other mobs expect 0 crystals and 200 plates.
			assertTrue(Math.abs(counts[0] - (executioner ? 160 : 0)) < 57 && Math.abs(counts[1] - (executioner ? 240 : 200)) < 65, type + " " + Arrays.toString(counts));
		}
	}
}
