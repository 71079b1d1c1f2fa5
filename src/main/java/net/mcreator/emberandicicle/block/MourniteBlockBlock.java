/*
 * A plain solid block with fixed sound and strength values 7 and 20, plus a light opacity
 * override.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MourniteBlockBlock extends Block {
	public MourniteBlockBlock() {
		// It holds no state, so every placed instance behaves the same.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(7f, 20f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Light opacity 15: the block blocks all light and gives none.
		return 15;
	}
}
