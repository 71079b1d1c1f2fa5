/*
 * Defines a plain block. Its properties come from one builder chain in the constructor, and its
 * m_7753_ override returns a fixed 15 for every state and position, with no other behaviour.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AncientMagmaBlockBlock extends Block {
	public AncientMagmaBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_154679_).m_60913_(8.5f, 20f).m_60999_()
		);
	}
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
