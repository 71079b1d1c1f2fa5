package net.mcreator.emberandicicle.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Invisible, unbreakable, immovable full block. The factory entrances fill their footprint with it
 * so the closed door blocks movement, and remove it again when the door opens or is removed.
 */
public class BarriblockBlock extends Block {
	public BarriblockBlock() {
		// PushReaction.BLOCK keeps pistons from moving it. The -1.0f value goes with the
		// unbreakable behavior described above.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1.0f, 3600000f).m_60955_().m_278166_(PushReaction.BLOCK));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// Nothing is drawn, but its shape is left as a full block, so it still blocks movement.
		return RenderShape.INVISIBLE;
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
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Removing a barrier never drops anything.
		return Collections.emptyList();
	}
}
