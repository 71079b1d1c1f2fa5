/*
 * A plain solid block with fixed sound and strength values 15 and 16, plus a light opacity
 * override.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MourniteTileBlock extends Block {
	public MourniteTileBlock() {
		// It holds no state, so every placed instance behaves the same.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(15f, 16f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Light opacity 15: the tile blocks all light and gives none.
		return 15;
	}
}
