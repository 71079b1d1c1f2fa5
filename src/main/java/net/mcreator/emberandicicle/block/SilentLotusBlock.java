/*
 * Defines a small flower that has no collision, breaks instantly, lets light and skylight through
 * and shows a reduced outline.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Small flower that can be walked through and breaks at once.
 */
public class SilentLotusBlock extends Block {
	public SilentLotusBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60910_().m_60966_().m_60955_());
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Runs 2 to 14 sixteenths on x and z and 0 to 6 upward, so 0.75 block wide and 0.375 tall;
		// with no collision, this box only outlines and targets the flower.
		return m_49796_(2, 0, 2, 14, 6, 14);
	}
}
