// Stand-in for Minecraft's Heightmap (not the real game): which blocks count for a column's height.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		/** Blocks with a collision shape or a fluid (no leaves exist in this host). */
		MOTION_BLOCKING_NO_LEAVES;

		/** Host: whether the block counts for this heightmap. */
		public boolean test(Level level, BlockPos pos, BlockState state) {
			return !state.m_60812_(level, pos).m_83281_() || !state.m_60819_().m_76178_();
		}
	}
}
