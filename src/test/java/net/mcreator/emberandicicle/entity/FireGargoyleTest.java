/*
 * Drives the fire gargoyle boss fight on a started server by ticking it and checking outcomes:
 * waking from its guardian statue, range-based attack choice, tornadoes, flame circles, the
 * charged beam, the shield, health scaling with player count and death rewards. The helpers lay a
 * glass floor under the boss and give the first player 1000 health. attacksAt loops ticks and puts
 * boss and player back at a fixed distance between actions, so each range check sees only one
 * distance. Many assertions hang on exact tick counts, so they move with any timed delay in the
 * boss.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import standin.Host;

class FireGargoyleTest {
	/**
	 * A box 600 blocks across and from y -64 to 300, wide enough to find any boss-made entity by
	 * class.
	 */
	private static final AABB AREA = new AABB(-300, -64, -300, 300, 300, 300);

	@Test
	void guardianAwakensOnRightClickIntoTheGargoyle() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		var guardian = EmberAndIcicleModEntities.FIRE_GARGOYLE_GUARDIAN.get().m_262496_(level, new BlockPos(3, 0, 0), MobSpawnType.SPAWN_EGG);
		// In Peaceful the click still succeeds, but after 200 ticks the guardian is still there
		// and only the inert message reaches the player.
		level.setDifficulty(Difficulty.PEACEFUL);
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.interact(guardian, InteractionHand.MAIN_HAND));
		ticks(server, 200);
		assertFalse(guardian.m_213877_());
		assertEquals("\u00a7cThe Gargoyle statue remains inert in Peaceful mode...", player.messages.get(0).getString());

		level.setDifficulty(Difficulty.NORMAL);
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.interact(guardian, InteractionHand.MAIN_HAND));
		// The boss appears on the 155th tick after the Normal-difficulty click: none after 154,
		// and one more tick both removes the guardian and puts the gargoyle at its exact position.
		ticks(server, 154);
		assertTrue(level.m_45976_(FireGargoyleEntity.class, AREA).isEmpty());
		server.tickServer();
		assertTrue(guardian.m_213877_());
		assertEquals(guardian.m_20182_(), level.m_45976_(FireGargoyleEntity.class, AREA).get(0).m_20182_());
		// Index 0 makes the title the first command the server ran in this test.
		assertEquals("title @a[distance=..64] title {\"text\":\"Fire Gargoyle\",\"color\":\"gold\"}", server.m_129892_().performed.get(0).command());
	}

	@Test
	void targetsThePlayerAndPicksAttacksByDistance() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 0);
		FireGargoyleEntity boss = gargoyle(server, 0);
		// Melee animations are expected at 4 blocks and ranged ones at 15.
		Set<String> close = Set.of("atk1", "specialrotate", "upping"), far = Set.of("gargoylefireball", "Invocation", "Invocation2");
		Set<String> started = attacksAt(server, boss, player, 4.0, close);
		assertEquals(player, boss.m_5448_());
		// These start animations are dropped before the check, so they may begin at either
		// distance without failing it.
		started.removeAll(Set.of("startuppingandattack", "startmagmaassault", "startgargoylefirebean"));
		assertTrue(close.containsAll(started), started::toString);
		started = attacksAt(server, boss, player, 15.0, far);
		started.removeAll(Set.of("startuppingandattack", "startmagmaassault", "startgargoylefirebean"));
		assertTrue(far.containsAll(started), started::toString);
		// The fireballs leave on the attack's 12th tick, flying at the player.
		attacksAt(server, boss, player, 15.0, Set.of("gargoylefireball"));
		ticks(server, 12);
		var balls = server.m_129783_().m_45976_(MagmaGargoyleBallEntity.class, AREA);
		// The player is at positive x from the boss, so an x velocity above 0.5 for every ball
		// means each is heading toward them.
		assertTrue(!balls.isEmpty() && balls.stream().allMatch(ball -> ball.m_20184_().f_82479_ > 0.5), balls::toString);
	}

	@Test
	void aTornadoDriftsToAStandingPlayerAndPullsIt() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 10);
		// A glass strip from x -2 to 12 carries the tornado from the origin to the player at x 10;
		// within 60 ticks it must be under 4 blocks away and have cost the player health.
		for (int x = -2; x <= 12; x++)
			server.m_129783_().m_7731_(new BlockPos(x, -1, 0), Blocks.f_50058_.m_49966_(), 3);
		var tornado = EmberAndIcicleModEntities.FIRE_TORNADO_FGA.get().m_262496_(server.m_129783_(), BlockPos.f_121853_, MobSpawnType.MOB_SUMMONED);
		ticks(server, 60);
		assertTrue(tornado.m_20270_(player) < 4.0, () -> "tornado at " + tornado.m_20182_());
		assertTrue(player.m_21223_() < 1000);
	}

	@Test
	void flameCirclesCastFromFarRangeBurnTheTargetTheyAimAt() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 0);
		FireGargoyleEntity boss = gargoyle(server, 0);
		attacksAt(server, boss, player, 25.0, Set.of("Invocation2"));
		// A tornado or fireball left from an earlier attack would keep the player's hurt cooldown up.
		server.m_129783_().entities().stream().filter(e -> e instanceof FireTornadoFGAEntity || e instanceof MagmaGargoyleBallEntity).forEach(Entity::m_146870_);
		List<LivingHurtEvent> hurts = new ArrayList<>();
		// The listener is added after the cleanup, so only hurts from the coming 110 ticks are
		// recorded.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, hurts::add);
		ticks(server, 110);
		// The hurt counts only if the player took it and its source's m_7639_ result is a flame
		// circle.
		assertTrue(hurts.stream().anyMatch(e -> e.getEntity() == player && e.getSource().m_7639_() instanceof AncientFlameCircleEntity));
	}

	@Test
	void fullChargeFiresTheUltimateBeamAtTheTarget() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 10);
		FireGargoyleEntity boss = gargoyle(server, 0);
		// Writing a charge of 100 straight into the synced data starts the ultimate: two ticks
		// later the start animation runs and the charge is back to 0.
		boss.m_20088_().m_135381_(FireGargoyleEntity.DATA_FGAultimateCharge, 100);
		ticks(server, 2);
		assertEquals("startgargoylefirebean", boss.animationprocedure);
		assertEquals(0, boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_FGAultimateCharge));
		// 32 ticks in, the beam loops as one magma beam entity, and the player has lost health and
		// carries ETERNAL_FLAME.
		ticks(server, 30);
		assertEquals("loopgargoylefirebean", boss.animationprocedure);
		assertEquals(1, server.m_129783_().m_45976_(FGAMagmaBeamEntity.class, AREA).size());
		assertTrue(player.m_21223_() < 1000 && player.m_6060_() && player.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()));
		// By tick 102 the end animation plays and the beam entity is gone.
		ticks(server, 70);
		assertEquals("endgargoylefirebean", boss.animationprocedure);
		assertTrue(server.m_129783_().m_45976_(FGAMagmaBeamEntity.class, AREA).isEmpty());
	}

	@Test
	void raisesItsShieldBelowHalfHealth() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 15);
		FireGargoyleEntity boss = gargoyle(server, 0);
		// For up to 30000 ticks the boss is held at 140 health, under half of its 300, and the
		// player at 1000, refilled only between actions, until the shield reads non-zero.
		for (int tick = 0; tick < 30000 && boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_SHIELD) == 0; tick++) {
			if (!boss.isPerformingAction) {
				boss.m_21153_(140);
				player.m_21153_(1000);
			}
			server.tickServer();
		}
		// A fifth of max health, for 600 ticks.
		assertEquals(60.0F, boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_SHIELD));
		assertEquals(600, boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_SHIELD_TIMER));
	}

	@Test
	void hitsEmptyTheShieldFirstAndAreCappedAtATenthOfMaxHealth() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer attacker = server.m_6846_().m_11314_().get(0), bystander = join(server, 3);
		// The attacker stands 20 blocks from the boss and the bystander 3, so only the bystander
		// is inside the burst radius.
		attacker.m_6034_(20, 0, 0);
		// A second gargoyle 100 blocks off takes a plain 30 hit, as the control for the cap.
		FireGargoyleEntity boss = gargoyle(server, 0), other = gargoyle(server, 100);
		var ball = EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL.get().m_262496_(level, new BlockPos(2, 0, 0), MobSpawnType.MOB_SUMMONED);
		// Both sources are refused outright, the first built from a magma ball entity, and neither
		// touches health.
		assertFalse(boss.m_6469_(level.m_269111_().m_269333_(ball), 50));
		assertFalse(boss.m_6469_(level.m_269111_().m_268989_(), 50));
		// With 40 shield, a 30 hit is fully absorbed: the shield drops to 10, health stays 300,
		// and m_6469_ returns false.
		boss.m_20088_().m_135381_(FireGargoyleEntity.DATA_SHIELD, 40.0F);
		assertFalse(boss.m_6469_(level.m_269111_().m_269075_(attacker), 30));
		assertEquals(10.0F, boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_SHIELD));
		assertEquals(300.0F, boss.m_21223_());
		// 100 breaks the last 10 of shield; of the 90 left only 30 (a tenth of 300) goes on, as a plain 30 hit does.
		assertTrue(boss.m_6469_(level.m_269111_().m_269075_(attacker), 100));
		assertTrue(other.m_6469_(level.m_269111_().m_269075_(attacker), 30));
		assertEquals(0.0F, boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_SHIELD));
		// Equal health on both bosses shows the oversized hit was capped to the same 30.
		assertTrue(boss.m_21223_() == other.m_21223_() && boss.m_21223_() < 300.0F);
		// The breaking shield bursts on the players within 6 blocks: 15 damage and fire.
		assertEquals(5.0F, bystander.m_21223_());
		// The attacker, 20 blocks out, is not set burning.
		assertTrue(bystander.m_6060_() && !attacker.m_6060_());
	}

	@Test
	void scalesHealthWithPlayersAndPlaysItsMusic() {
		MinecraftServer server = Host.start();
		// Two players, at x 6 and x -6, both with 1000 health, so the boss counts them both.
		tough(server, 6);
		ServerPlayer second = join(server, -6);
		second.m_21051_(Attributes.f_22276_).m_22100_(1000);
		second.m_21153_(1000);
		FireGargoyleEntity boss = gargoyle(server, 0);
		ticks(server, 2);
		// Within two ticks the level must have played the boss music on the RECORDS channel.
		assertTrue(server.m_129783_().playedSounds.stream().anyMatch(s -> s.source() == SoundSource.RECORDS && s.sound().m_11660_().toString().equals("ember_and_icicle:fgbossmusic")));
		ticks(server, 248);
		// Two players: 300 and 40% more.
		assertEquals(420.0F, boss.m_21233_(), 0.001F);
		// Removing the boss makes stopsound for its music the latest command run.
		boss.m_146870_();
		assertEquals("stopsound @a record ember_and_icicle:fgbossmusic", server.m_129892_().performed.get(server.m_129892_().performed.size() - 1).command());
	}

	@Test
	void deathGivesEveryPlayerWithin128BlocksItsRewards() {
		MinecraftServer server = Host.start();
		// One player 20 blocks from the boss and another 200 blocks away, outside the 128-block
		// reward radius.
		ServerPlayer player = server.m_6846_().m_11314_().get(0), far = join(server, 200);
		player.m_6034_(20, 0, 0);
		FireGargoyleEntity boss = gargoyle(server, 0);
		// At 1 health, the 5-damage hit is fatal.
		boss.m_21153_(1.0F);
		assertTrue(boss.m_6469_(server.m_129783_().m_269111_().m_269075_(player), 5));
		// Rewards arrive on the 40th tick after the fatal hit, the same tick the body is removed:
		// none after 39.
		ticks(server, 39);
		assertEquals(0, count(player, EmberAndIcicleModItems.GARGOYLE_FRAGMENT.get()));
		server.tickServer();
		assertTrue(boss.m_213877_());
		assertEquals(8, count(player, EmberAndIcicleModItems.GARGOYLE_FRAGMENT.get()));
		assertEquals(1, count(player, EmberAndIcicleModItems.PRIMORDIAL_EMBER_ITEM.get()));
		assertEquals(5, count(player, EmberAndIcicleModItems.LESSERANCESTRALFLAME.get()));
		assertEquals(0, count(far, EmberAndIcicleModItems.GARGOYLE_FRAGMENT.get()));
	}

	/** Runs the fight, putting boss and player back in place between actions, until an action with one of the animations starts; returns the animations started. */
	private static Set<String> attacksAt(MinecraftServer server, FireGargoyleEntity boss, Player player, double distance, Set<String> until) {
		Set<String> started = new HashSet<>();
		// Capped at 20000 ticks, the loop stops as soon as any started animation is in until.
		for (int tick = 0; tick < 20000 && started.stream().noneMatch(until::contains); tick++) {
			// Read before the tick, so idle-then-acting means an action began during this tick.
			boolean acting = boss.isPerformingAction;
			if (!acting) {
				// Reset only while idle, so an action in progress is never disturbed; velocity is
				// zeroed so leftover momentum doesn't shift the next distance.
				boss.m_6034_(0, 2, 0);
				boss.m_20334_(0, 0, 0);
				player.m_6034_(distance, 2, 0);
				// Refilled health keeps the player alive through thousands of ticks.
				player.m_21153_(1000);
			}
			server.tickServer();
			if (!acting && boss.isPerformingAction)
				started.add(boss.animationprocedure);
		}
		// Fails, listing what did start, if 20000 ticks pass without any wanted animation.
		assertTrue(started.stream().anyMatch(until::contains), started::toString);
		return started;
	}

	/** The gargoyle summoned at (0, 0, z) over a glass floor, which its dives and puddles need. */
	private static FireGargoyleEntity gargoyle(MinecraftServer server, int z) {
		ServerLevel level = server.m_129783_();
		// An 81 by 81 glass square at y -1 centred on (0, z).
		for (int x = -40; x <= 40; x++)
			for (int dz = -40; dz <= 40; dz++)
				level.m_7731_(new BlockPos(x, -1, z + dz), Blocks.f_50058_.m_49966_(), 3);
		return EmberAndIcicleModEntities.FIRE_GARGOYLE.get().m_262496_(level, new BlockPos(0, 0, z), MobSpawnType.MOB_SUMMONED);
	}

	/** The player at (x, 0, 0) with 1000 health, to live through a long fight. */
	private static ServerPlayer tough(MinecraftServer server, double x) {
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		player.m_21153_(1000);
		player.m_6034_(x, 0, 0);
		return player;
	}

	/** Another player joins, at (x, 0, 0). */
	private static ServerPlayer join(MinecraftServer server, double x) {
		// A random UUID keeps each joined player distinct.
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), UUID.randomUUID());
		server.m_6846_().placeNewPlayer(player);
		player.m_6034_(x, 0, 0);
		return player;
	}

	private static int count(Player player, Item item) {
		// Sums stack counts across f_35974_, so split stacks add up: stacks of 5 and 3 give 8.
		return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(stack -> stack.m_41613_()).sum();
	}

	private static void ticks(MinecraftServer server, int count) {
		for (int i = 0; i < count; i++)
			server.tickServer();
	}
}
