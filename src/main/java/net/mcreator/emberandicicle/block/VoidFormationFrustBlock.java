/*
 * Defines the middle piece of a void formation column, a stone block of full height but reduced
 * width that does not occlude and blocks no light.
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
 * Tapering middle piece of a void formation column.
 */
public class VoidFormationFrustBlock extends Block {
	public VoidFormationFrustBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(1.5f, 3f).m_60955_());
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
		// 3 to 13 sixteenths on x and z gives 10/16 = 0.625 block, narrower than the base's 0.75
		// and wider than the tip's 0.375, at full height.
		return m_49796_(3, 0, 3, 13, 16, 13);
	}
}
