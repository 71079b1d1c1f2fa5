// Stand-in for Minecraft's BaseEntityBlock (not the real game): a block with a block entity, drawn by it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
	protected BaseEntityBlock(Properties properties) {
		super(properties);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Override
	public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
		BlockEntity blockEntity = level.m_7702_(pos);
		return blockEntity != null && blockEntity.m_7531_(id, param);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
		return level.m_7702_(pos) instanceof MenuProvider provider ? provider : null;
	}
}
