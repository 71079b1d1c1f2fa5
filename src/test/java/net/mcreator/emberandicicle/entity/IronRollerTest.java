/*
 * Drives the iron roller through whole server ticks. Each test starts a server with Host.start and
 * builds a floor in hatch, where the player spawns a roller with its egg. It then ticks a counted
 * number of times and checks the roller's action, animation name and cooldowns, and the player's
 * health. Because the tick counts are exact, the assertions fix when each attack starts, lands and
 * ends. The last test checks that a flame trap placed by the player harms a golem but not a roller
 * standing just as close.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class IronRollerTest {
	/** A floor, then the player hatches a roller from its egg on the floor block at (0, z). */
	private static IronRollerEntity hatch(MinecraftServer server, int z) {
		ServerLevel level = server.m_129783_();
		// The floor spans -16 to 16 on both x and z at y = -1, so every spawn column used here (z
		// = 1, 10 and 16) has ground beneath it.
		for (int i = -16; i <= 16; i++)
			for (int j = -16; j <= 16; j++)
				level.m_7731_(new BlockPos(i, -1, j), EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		// Hatch depends on Host.start leaving at least one player, and it uses the first one, as
		// the tests do.
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.IRON_ROLLER_SPAWN_EGG.get()));
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, -1, z), Direction.UP);
		// The first roller found is returned, and orElseThrow fails the test if the egg spawned
		// none.
		return (IronRollerEntity) level.entities().stream().filter(e -> e instanceof IronRollerEntity).findFirst().orElseThrow();
	}

	@Test
	void hatchedRollerStompsThePlayerBesideIt() {
		MinecraftServer server = Host.start();
		// Hatched at z = 1, beside the player, where a stomp is expected; at z = 10 the next test
		// expects a roll instead.
		IronRollerEntity roller = hatch(server, 1);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		for (int t = 0; t < 3; t++)
			server.tickServer();
		// Three ticks are enough for the roller to choose, and the synced action and the animation
		// name both read stomp.
		assertEquals("stomp", roller.currentAction);
		assertEquals("stomp", roller.animationprocedure);
		// The stomp lands on its twelfth tick: 10 damage and a lift for everything within 3.5 blocks.
		for (int t = 0; t < 11; t++)
			server.tickServer();
		// After 3 + 11 = 14 ticks the stomp has not yet landed, so health is still the full 20.
		assertEquals(20.0F, player.m_21223_());
		server.tickServer();
		// One more tick lands it: 20 - 10 = 10, and the stomp sound is recorded exactly once.
		assertEquals(10.0F, player.m_21223_());
		assertEquals(1, roller.m_9236_().playedSounds.stream().filter(s -> s.sound().m_11660_().m_135815_().equals("ironrollerstomp")).count());
		for (int t = 0; t < 13; t++)
			server.tickServer();
		// Thirteen ticks later the stomp is over: the action is back to none and the attack
		// cooldown reads 30.
		assertEquals("none", roller.currentAction);
		assertEquals(30, roller.attackCooldown);
		// The model learns the synced name on the next living tick.
		assertEquals("stomp", roller.animationprocedure);
		server.tickServer();
		// One tick later the animation name follows the synced action.
		assertEquals("empty", roller.animationprocedure);
	}

	@Test
	void rollerRollsIntoAFarPlayer() {
		MinecraftServer server = Host.start();
		// At z = 10 the player is far enough away that the roller picks a roll.
		IronRollerEntity roller = hatch(server, 10);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		for (int t = 0; t < 3; t++)
			server.tickServer();
		assertEquals("roll", roller.currentAction);
		// Ten ticks winding up, then 0.7 blocks a tick straight at the player until it reaches them.
		for (int t = 0; t < 9; t++)
			server.tickServer();
		// After 3 + 9 = 12 ticks the wind-up is over, and z is sampled before the next tick to
		// measure one tick of travel.
		double z = roller.m_20189_();
		server.tickServer();
		// The roller moves toward smaller z, so z before minus z after is about 0.7, within 0.05.
		assertEquals(0.7, z - roller.m_20189_(), 0.05);
		// Ticks until the player first loses health, for at most 20 ticks.
		for (int t = 0; t < 20 && player.m_21223_() == 20.0F; t++)
			server.tickServer();
		// The roll's hit takes 20 - 6 = 14 health, the roller ends below z = 3, and both cooldowns
		// are set: 100 for rolling and 20 for attacks.
		assertEquals(6.0F, player.m_21223_());
		assertTrue(roller.m_20189_() < 3.0);
		assertEquals(100, roller.rollCooldown);
		assertEquals(20, roller.attackCooldown);
	}

	@Test
	void flameTrapBurnsOthersButNotTheRoller() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.f_8941_.changeGameMode("creative");
		hatch(server, 16);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.ANCIENT_FLAME_TRAP.get()));
		// The trap goes on top of the floor block at (0, -1, 0).
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, -1, 0), Direction.UP);
		Mob roller = EmberAndIcicleModEntities.IRON_ROLLER.get().m_20615_(level), golem = EntityType.f_20460_.m_20615_(level);
		// The roller at x = 3.5 and the golem at x = -2.5 each stand 3 blocks from the trap
		// block's centre at x = 0.5, so only their type differs.
		roller.m_6021_(3.5, 0, 0.5);
		golem.m_6021_(-2.5, 0, 0.5);
		// Both mobs get the same call before being added to the level, so they are treated alike
		// apart from their type.
		for (LivingEntity mob : new LivingEntity[] { roller, golem }) {
			((Mob) mob).m_21557_(true);
			level.m_7967_(mob);
		}
		// Health is taken once, at spawn, and after twelve ticks the roller must still have
		// exactly this value and a zero m_20094_, while the golem has lost health and has a
		// positive one.
		float health = roller.m_21223_();
		for (int t = 0; t < 12; t++)
			server.tickServer();
		assertTrue(golem.m_21223_() < 100.0F);
		assertTrue(golem.m_20094_() > 0);
		assertEquals(health, roller.m_21223_());
		assertEquals(0, roller.m_20094_());
	}
}
