// Stand-in for Forge's BlockSnapshot (not the real Forge): the block a position held before a placement, to read or restore.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSnapshot {
	private final LevelAccessor level;
	private final BlockPos pos;
	private final BlockState replaced;

	private BlockSnapshot(LevelAccessor level, BlockPos pos, BlockState replaced) {
		this.level = level;
		this.pos = pos;
		this.replaced = replaced;
	}

	/**
	 * The dimension key is ignored, and no block-entity data or flags are kept, unlike Forge's
	 * snapshot.
	 */
	public static BlockSnapshot create(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos) {
		return new BlockSnapshot(level, pos, level.m_8055_(pos));
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getReplacedBlock() {
		return replaced;
	}

	public BlockState getCurrentBlock() {
		return level.m_8055_(pos);
	}

	public boolean restore() {
		return level.m_7731_(pos, replaced, 3);
	}
}
