package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class AncientSpawnerBlockTest {
	private static final BlockPos SPAWNER = new BlockPos(0, 1, 4);

	/** A floor of packed ice around the spawner, wide enough that a wandering wave stays on it, the spawner on it, and the player beside it. */
	private static ServerLevel arena(MinecraftServer server, net.minecraft.world.level.block.Block spawner) {
		ServerLevel level = server.m_129783_();
		// The floor spans 24 blocks on each side of the spawner's z of 4.
		for (int x = -24; x <= 24; x++)
			for (int z = -20; z <= 28; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50354_.m_49966_(), 3);
		level.m_7731_(SPAWNER, spawner.m_49966_(), 3);
		// Four blocks from the spawner, well inside the 16-block reach.
		server.m_6846_().m_11314_().get(0).m_6021_(0.5, 1, 0.5);
		return level;
	}

	private static long count(ServerLevel level, Class<?> type) {
		return level.entities().stream().filter(type::isInstance).count();
	}

	@Test
	void creativeEggAndSneakUseSetTheWaveThatSpawnsAfterTheWarmUp() {
		MinecraftServer server = Host.start();
		ServerLevel level = arena(server, EmberAndIcicleModBlocks.ANCIENT_FIRE_SPAWNER_BLOCK.get());
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.f_8941_.changeGameMode("creative");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.FLAME_IMP_SPAWN_EGG.get()));
		// In creative mode the egg sets the spawner's mob type.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, SPAWNER, Direction.UP);
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// A sneaking use with an empty hand reports the base count rather than changing the type.
		player.m_20260_(true);
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, SPAWNER, Direction.UP);
		player.m_20260_(false);
		// The fire spawner's base count is 4, shown in the last message; the type message came
		// before it.
		assertEquals("§c[Ancient Fire Spawner] §fBase spawn count: §b4", player.messages.get(player.messages.size() - 1).getString());
		assertEquals("§c[Ancient Fire Spawner] §fMob set to: §eflame_imp", player.messages.get(player.messages.size() - 2).getString());

		// The scan on tick 100 starts a 40-tick warm-up; the wave comes on the tick after it.
		for (int i = 0; i < 140; i++)
			server.tickServer();
		assertEquals(0, count(level, FlameImpEntity.class));
		// Particles mark the warm-up before any mob appears.
		assertTrue(level.sentParticles.size() >= 40);
		server.tickServer();
		// The wave arrives on tick 141: scan on 100, 40 warm-up ticks, then one more.
		assertEquals(4, count(level, FlameImpEntity.class));
		// While the wave lives, the next scans start no other.
		for (int i = 0; i < 200; i++)
			server.tickServer();
		assertEquals(4, count(level, FlameImpEntity.class));
	}

	@Test
	void noTypeOrNoPlayerNearMeansNoWaveAndMorePlayersAddUpToTwo() {
		MinecraftServer server = Host.start();
		ServerLevel level = arena(server, EmberAndIcicleModBlocks.ANCIENT_ICE_SPAWNER_BLOCK.get());
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// A survival player's egg sets nothing, and without a type the spawner stays idle.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.FLAME_IMP_SPAWN_EGG.get()));
		// Not creative, so this use leaves the type unset.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, SPAWNER, Direction.UP);
		for (int i = 0; i < 300; i++)
			server.tickServer();
		assertEquals(0, count(level, Mob.class));
		assertTrue(level.sentParticles.isEmpty());

		// With the type set but no player within 16 blocks, the scans start no wave.
		player.f_8941_.changeGameMode("creative");
		// Now in creative mode, the same egg sets the type on the ice spawner.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, SPAWNER, Direction.UP);
		// About 40 blocks from the spawner at (0, 1, 4), beyond 16.
		player.m_6021_(30, 1, 30);
		// As long as the first test took to produce its wave.
		for (int i = 0; i < 141; i++)
			server.tickServer();
		assertEquals(0, count(level, Mob.class));

		player.m_6021_(0.5, 1, 0.5);
		for (int i = 1; i <= 3; i++) {
			// Each added player gets a fixed UUID built from its name, the way offline players do.
			ServerPlayer other = new ServerPlayer(server, level, UUID.nameUUIDFromBytes(("OfflinePlayer:P" + i).getBytes(StandardCharsets.UTF_8)));
			server.m_6846_().placeNewPlayer(other);
			other.m_6021_(i + 0.5, 1, 0.5);
		}
		for (int i = 0; i < 100; i++)
			server.tickServer();
		// Base 3, plus one for each of the other three players, capped at two.
		assertEquals(5, count(level, FlameImpEntity.class));
	}
}
