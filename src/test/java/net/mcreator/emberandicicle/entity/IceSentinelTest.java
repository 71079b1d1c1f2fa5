/*
 * Tests the ice sentinel boss on a started server: waking from its statue, attack choice at melee,
 * mid and long range, returning a thrown bomb during its spin, the ice ray, cryo-based shield
 * growth, the charged blizzard, healing when idle and death rewards. floor lays glass under the
 * origin, sentinel summons the boss there, and tough makes the first player a 1000-health target.
 * attacksAt resets both positions between actions and collects the animations started, so each
 * range check sees one distance. Many assertions rest on exact tick counts.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.potion.BlizzardBlindnessPotionEffectMobEffect;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Host;

class IceSentinelTest {
	/**
	 * A box 600 blocks across and from y -64 to 300, for finding boss entities by class.
	 */
	private static final AABB AREA = new AABB(-300, -64, -300, 300, 300, 300);

	@Test
	void statueSequenceSpawnsTheSentinel() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		var statue = EmberAndIcicleModEntities.ICESENTINELPLACESTATUE.get().m_262496_(level, new BlockPos(3, 0, 0), MobSpawnType.SPAWN_EGG);
		// In Peaceful the click succeeds but the statue stays and only the inert message is sent.
		level.setDifficulty(Difficulty.PEACEFUL);
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.interact(statue, InteractionHand.MAIN_HAND));
		ticks(server, 200);
		assertFalse(statue.m_213877_());
		assertEquals("\u00a7cThe frozen statue remains inert in peaceful mode...", player.messages.get(0).getString());

		level.setDifficulty(Difficulty.NORMAL);
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.interact(statue, InteractionHand.MAIN_HAND));
		// The Normal-difficulty click sets the "up" animation at once.
		assertEquals("up", statue.animationprocedure);
		// The sentinel appears on the 160th tick: none after 159, and the next tick removes the
		// statue and puts the boss at its exact position.
		ticks(server, 159);
		assertTrue(level.m_45976_(IceSentinelEntity.class, AREA).isEmpty());
		server.tickServer();
		assertTrue(statue.m_213877_());
		assertEquals(statue.m_20182_(), level.m_45976_(IceSentinelEntity.class, AREA).get(0).m_20182_());
		assertEquals("title @a[distance=..64] title {\"text\":\"Ice Sentinel\",\"color\":\"aqua\"}", server.m_129892_().performed.get(0).command());
	}

	@Test
	void meleeWithinSixThenMidAndLongRangeAttacks() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = tough(server, 0);
		IceSentinelEntity boss = sentinel(level);
		// At 4 blocks, every other action before the hammer-down must be one of the four melee
		// swings.
		Set<String> melee = attacksAt(server, boss, player, 4.0, "melee_hammer_down");
		assertTrue(Set.of("melee_right_swing", "melee_left_swing", "melee_stomp", "melee_combo").containsAll(melee), melee::toString);
		// At 10 blocks, actions before the double spin may only be the jump stomp or the spike
		// rain.
		Set<String> mid = attacksAt(server, boss, player, 10.0, "melee_double_spin_start");
		assertTrue(Set.of("Jump_Stomp_Start", "cast_spikes_rain").containsAll(mid), mid::toString);
		// The spin sends a bomb thrown at it back once, as the boss's own, and lets it fly off.
		while (!boss.animationprocedure.equals("melee_double_spin"))
			server.tickServer();
		// A bomb owned by the player, 3 blocks on the boss's +x side, moving toward it at 0.8 a
		// tick.
		CryogenicBombProjectileEntity bomb = new CryogenicBombProjectileEntity(level, player);
		bomb.m_6034_(boss.m_20185_() + 3, boss.m_20186_() + 1, boss.m_20189_());
		bomb.m_20334_(-0.8, 0, 0);
		level.m_7967_(bomb);
		ticks(server, 2);
		// Two ticks later the boss owns the bomb and its x velocity has turned positive, away from
		// the boss.
		assertEquals(boss, bomb.m_19749_());
		assertTrue(bomb.m_20184_().f_82479_ > 0, bomb.m_20184_()::toString);
		Set<String> far = attacksAt(server, boss, player, 20.0, "cast_ice_ray_start");
		assertTrue(Set.of("Jump_Stomp_Start", "cast_spikes_rain").containsAll(far), far::toString);
		// After 50 ticks of aiming, the ray's beam stands from the boss to the target and hurts it.
		float health = player.m_21223_();
		// 60 ticks after the ray starts leaves time for the 50 ticks of aiming.
		ticks(server, 60);
		assertEquals("cast_ice_ray_loop", boss.animationprocedure);
		ISIceBeamATKEntity beam = level.m_45976_(ISIceBeamATKEntity.class, AREA).get(0);
		// The player stands 20 blocks out, so a beam longer than 15 shows it reaches toward them.
		assertTrue(beam.getBeamLength() > 15.0F, () -> "length " + beam.getBeamLength());
		assertTrue(player.m_21223_() < health);
		assertTrue(player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
	}

	@Test
	void shieldGrowsOnlyFromHitsOnCryoAffectedTargets() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 4);
		IceSentinelEntity boss = sentinel(floor(server));
		// Waits up to 2000 ticks until player.m_21188_() returns the boss; the shield still at 0
		// then shows hits on a target without cryo add nothing.
		for (int tick = 0; tick < 2000 && player.m_21188_() != boss; tick++)
			server.tickServer();
		assertEquals(boss, player.m_21188_());
		assertEquals(0.0F, boss.m_20088_().m_135370_(IceSentinelEntity.DATA_SHIELD));

		// Cryo at amplifier 0 for 100000 ticks, longer than the wait below.
		player.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100000, 0));
		for (int tick = 0; tick < 2000 && boss.m_20088_().m_135370_(IceSentinelEntity.DATA_SHIELD) == 0; tick++)
			server.tickServer();
		float shield = boss.m_20088_().m_135370_(IceSentinelEntity.DATA_SHIELD);
		// The first growth must lie above 0 and at most 80.
		assertTrue(shield > 0 && shield <= 80, () -> "shield " + shield);
	}

	@Test
	void fullChargeCastsTheBlizzard() {
		MinecraftServer server = Host.start();
		ServerPlayer player = tough(server, 5);
		IceSentinelEntity boss = sentinel(floor(server));
		// Writing a charge of 100 starts the ultimate within two ticks and empties the charge.
		boss.m_20088_().m_135381_(IceSentinelEntity.DATA_ULTIMATE_CHARGE, 100);
		ticks(server, 2);
		assertEquals("cast_ultimate", boss.animationprocedure);
		assertEquals(0, boss.m_20088_().m_135370_(IceSentinelEntity.DATA_ULTIMATE_CHARGE));
		server.tickServer();
		// One tick later the player has blizzard blindness.
		assertTrue(player.m_21023_(BlizzardBlindnessPotionEffectMobEffect.INSTANCE));
		float health = player.m_21223_();
		ticks(server, 59);
		assertTrue(player.m_21223_() < health);
		// By tick 62 the player has lost health and cryo is at m_19564_ 1.
		assertEquals(1, player.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()).m_19564_());
		ticks(server, 100);
		// 162 ticks after the charge, the ultimate's end animation plays.
		assertEquals("cast_ultimate_end", boss.animationprocedure);
	}

	@Test
	void healsToFullAfter400TicksWithoutATarget() {
		MinecraftServer server = Host.start();
		// In creative the player is no target, so the boss stays without one.
		server.m_6846_().m_11314_().get(0).f_8941_.changeGameMode("creative");
		IceSentinelEntity boss = sentinel(floor(server));
		// From 100 health, it is still under 200 after 399 ticks and at the full 300 on the 400th.
		boss.m_21153_(100.0F);
		ticks(server, 399);
		assertTrue(boss.m_21223_() < 200.0F, () -> "health " + boss.m_21223_());
		server.tickServer();
		assertEquals(300.0F, boss.m_21223_());
	}

	@Test
	void deathGivesEveryPlayerWithin128BlocksItsRewards() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_6034_(20, 0, 0);
		// A second player 200 blocks off, outside the 128-block reward radius.
		ServerPlayer far = new ServerPlayer(server, level, java.util.UUID.randomUUID());
		server.m_6846_().placeNewPlayer(far);
		far.m_6034_(200, 0, 0);
		IceSentinelEntity boss = sentinel(level);
		boss.m_21153_(1.0F);
		assertTrue(boss.m_6469_(level.m_269111_().m_269075_(player), 5));
		// Rewards arrive on the 70th tick after the fatal hit, together with the body's removal.
		ticks(server, 69);
		assertEquals(0, count(player, EmberAndIcicleModItems.MOURNITE_INGOT.get()));
		server.tickServer();
		assertTrue(boss.m_213877_());
		assertEquals(1, count(player, EmberAndIcicleModItems.MECHANICAL_GLACIAL_CORE_RELIC.get()));
		assertEquals(5, count(player, EmberAndIcicleModItems.MOURNITE_INGOT.get()));
		assertEquals(10, count(player, EmberAndIcicleModItems.CRYO_CRYSTAL.get()));
		assertEquals(0, count(far, EmberAndIcicleModItems.MOURNITE_INGOT.get()));
	}

	/** Runs the fight, putting boss and player back in place between actions, until an action with the animation starts; returns the other animations started (but the ultimate). */
	private static Set<String> attacksAt(MinecraftServer server, IceSentinelEntity boss, Player player, double distance, String until) {
		Set<String> started = new HashSet<>();
		// Capped at 20000 ticks, the loop stops once the wanted animation has started.
		for (int tick = 0; tick < 20000 && !started.contains(until); tick++) {
			// Read before the tick, so idle-then-acting means an action began during this tick.
			boolean acting = boss.isPerformingAction;
			if (!acting) {
				// Reset only while idle, so an action in progress is never disturbed.
				boss.m_6034_(0, 0, 0);
				boss.m_20334_(0, 0, 0);
				player.m_6034_(distance, 0, 0);
				// Health is refilled to the player's own maximum, keeping them alive.
				player.m_21153_(player.m_21233_());
			}
			server.tickServer();
			if (!acting && boss.isPerformingAction)
				started.add(boss.animationprocedure);
		}
		// remove fails the test if until never started and otherwise leaves it out of the result.
		assertTrue(started.remove(until), started::toString);
		// The ultimate is dropped as well, so a charged ultimate during the run doesn't fail the
		// range checks.
		started.remove("cast_ultimate");
		return started;
	}

	/** A glass floor (y = -1) for the sentinel to walk and land on. */
	private static ServerLevel floor(MinecraftServer server) {
		ServerLevel level = server.m_129783_();
		// An 81 by 81 square centred on the origin.
		for (int x = -40; x <= 40; x++)
			for (int z = -40; z <= 40; z++)
				level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50058_.m_49966_(), 3);
		return level;
	}

	private static IceSentinelEntity sentinel(ServerLevel level) {
		return EmberAndIcicleModEntities.ICE_SENTINEL.get().m_262496_(level, BlockPos.f_121853_, MobSpawnType.MOB_SUMMONED);
	}

	/** The player at (x, 0, 0) with 1000 health, to live through a long fight. */
	private static ServerPlayer tough(MinecraftServer server, double x) {
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Max health is raised before health is set, so the 1000 can take hold.
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		player.m_21153_(1000);
		player.m_6034_(x, 0, 0);
		return player;
	}

	private static int count(Player player, Item item) {
		return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(stack -> stack.m_41613_()).sum();
	}

	private static void ticks(MinecraftServer server, int count) {
		for (int i = 0; i < count; i++)
			server.tickServer();
	}
}
