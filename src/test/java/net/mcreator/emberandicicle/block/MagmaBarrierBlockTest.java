/*
 * Checks the two magma barrier blocks on a running server. The first test puts the player on top
 * of a plain barrier and two mobs inside ancient ones, ticks once and compares their fire ticks.
 * The second opens a row of three ancient barriers with the ember key, then counts ticks as the
 * opening spreads from block to block and each block disappears.
 */
package net.mcreator.emberandicicle.block;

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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;
import standin.Host;

class MagmaBarrierBlockTest {
	private static Mob mob(ServerLevel level, EntityType<? extends Mob> type, double x, double y, double z) {
		// Builds a mob of the given type at x, y, z in the level and returns it for later checks.
		Mob mob = type.m_20615_(level);
		mob.m_6021_(x, y, z);
		level.m_7967_(mob);
		return mob;
	}

	private static void fill(ServerLevel level, Block block, BlockPos... positions) {
		for (BlockPos pos : positions)
			level.m_7731_(pos, block.m_49966_(), 3);
	}

	@Test
	void standingOnOrInsideABarrierSetsOnFireUnlessFireImmune() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		Block wall = EmberAndIcicleModBlocks.MAGMABARRIERBLOCK.get(), ancient = EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK_BARRIER.get();
		fill(level, wall, new BlockPos(0, 0, 0));
		// Ancient barriers at x 5 and x 8 hold the golem and the imp, which are placed inside them
		// at y 1.
		fill(level, ancient, new BlockPos(5, 1, 0), new BlockPos(8, 1, 0));
		// The player stands on top of the plain barrier at the origin.
		player.m_6021_(0.5, 1, 0.5);
		Mob golem = mob(level, EntityType.f_20460_, 5.5, 1, 0.5);
		Mob imp = mob(level, EmberAndIcicleModEntities.FLAME_IMP.get(), 8.5, 1, 0.5);
		server.tickServer();
		// One tick gives the player and the golem 100 fire ticks, while the fire-immune imp stays
		// at 0.
		assertEquals(100, player.m_20094_());
		assertEquals(100, golem.m_20094_());
		assertEquals(0, imp.m_20094_());
	}

	@Test
	void theEmberKeysChainSpreadsThroughTouchingAncientBarriersAndRemovesThem() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		Block ancient = EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK_BARRIER.get();
		// Three touching barriers in a row running east from (0, 1, 9).
		BlockPos first = new BlockPos(0, 1, 9), second = first.m_122029_(), third = second.m_122029_();
		fill(level, ancient, first, second, third);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.EMBER_KEY_ITEM.get()));
		// Using the key on the first barrier starts only that one; its neighbour is still at
		// animation 0 right after.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, first, Direction.NORTH);
		assertEquals(0, level.m_8055_(second).m_61143_(AncientMagmaBlockBarrierBlock.ANIMATION));
		// Each opening barrier wakes its neighbours on its tick, five ticks later, and goes five ticks after that.
		for (int i = 0; i < 5; i++)
			server.tickServer();
		// Tick 5: the second barrier has woken (stage 1) and the third has not.
		assertEquals(1, level.m_8055_(second).m_61143_(AncientMagmaBlockBarrierBlock.ANIMATION));
		assertEquals(0, level.m_8055_(third).m_61143_(AncientMagmaBlockBarrierBlock.ANIMATION));
		for (int i = 0; i < 5; i++)
			server.tickServer();
		// Tick 10: the first barrier is gone and the second has woken the third.
		assertTrue(level.m_46859_(first));
		assertEquals(1, level.m_8055_(third).m_61143_(AncientMagmaBlockBarrierBlock.ANIMATION));
		for (int i = 0; i < 9; i++)
			server.tickServer();
		// Tick 19: the second barrier is gone but the third is still present.
		assertTrue(level.m_46859_(second) && level.m_8055_(third).m_60713_(ancient));
		server.tickServer();
		// Tick 20 removes the third barrier, ten ticks after it was woken at tick 10.
		assertTrue(level.m_46859_(third));
	}
}
