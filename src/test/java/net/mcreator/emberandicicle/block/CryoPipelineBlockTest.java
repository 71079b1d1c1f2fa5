/*
 * Places a cryo pipeline the way a player does and reads its six boolean side properties through
 * sides, in SIDES order. It checks which neighbours the pipe connects to when placed, that the
 * pipe already there updates to match, and how the new pipe's sides follow when its neighbours
 * change.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import org.junit.jupiter.api.Test;
import standin.Host;

class CryoPipelineBlockTest {
	/**
	 * This order is shared with every expected list below; reordering it changes what each list
	 * means.
	 */
	private static final List<BooleanProperty> SIDES = List.of(CryoPipelineBlock.UP, CryoPipelineBlock.DOWN, CryoPipelineBlock.NORTH, CryoPipelineBlock.SOUTH, CryoPipelineBlock.EAST, CryoPipelineBlock.WEST);

	/** The connected sides, in the order up, down, north, south, east, west. */
	private static List<Boolean> sides(BlockState state) {
		return SIDES.stream().map(state::m_61143_).toList();
	}

	@Test
	void placedPipeConnectsToPipesAndSturdyFacesAndFollowsItsNeighbours() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_6021_(-5, 1, -5);
		// The neighbour called east, one step from pipe, holds the pipe that is already placed.
		BlockPos pipe = new BlockPos(0, 1, 0), east = pipe.m_122029_();
		level.m_7731_(pipe.m_7495_(), Blocks.f_50354_.m_49966_(), 3);
		level.m_7731_(east, EmberAndIcicleModBlocks.CRYO_PIPELINE.get().m_49966_(), 3);
		level.m_7731_(pipe.m_122012_(), EmberAndIcicleModBlocks.IS_TORN_NOTE_OF_THE_WANDERER_BLOCK.get().m_49966_(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.CRYO_PIPELINE.get()));
		// Clicking the top of the ice under pipe places the new pipe at pipe, so its sides come
		// from the neighbours present at that moment.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, pipe.m_7495_(), Direction.UP);
		// Down to the ice and east to the other pipe; a torn note's side is no sturdy face.
		assertEquals(List.of(false, true, false, false, true, false), sides(level.m_8055_(pipe)));
		// The pipe already placed updates too and now shows only its west side, toward the new
		// pipe.
		assertEquals(List.of(false, false, false, false, false, true), sides(level.m_8055_(east)));

		level.m_7731_(pipe.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
		level.m_7731_(pipe.m_122024_(), Blocks.f_50354_.m_49966_(), 3);
		level.m_7731_(east, Blocks.f_50016_.m_49966_(), 3);
		// After the ice below is replaced, packed ice is set at pipe.m_122024_() and the other
		// pipe is removed, down and east drop out and only west, the new ice, stays connected.
		assertEquals(List.of(false, false, false, false, false, true), sides(level.m_8055_(pipe)));
	}
}
