// Stand-in for Minecraft's BlockEntityType (not the real game): makes the block entities of a kind.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	private final BlockEntitySupplier<? extends T> factory;

	public BlockEntityType(BlockEntitySupplier<? extends T> factory) {
		this.factory = factory;
	}

	@Nullable
	public T m_155264_(BlockPos pos, BlockState state) {
		return factory.m_155267_(pos, state);
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T m_155267_(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntitySupplier<? extends T> factory;

		private Builder(BlockEntitySupplier<? extends T> factory) {
			this.factory = factory;
		}

		/**
		 * Blocks are ignored; the game keeps them as the type's valid blocks.
		 */
		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
			return new Builder<>(factory);
		}

		/** The data-fixer type is not used here; the game passes null for mod types. */
		public BlockEntityType<T> m_58966_(@Nullable Object dataType) {
			return new BlockEntityType<>(factory);
		}
	}
}
