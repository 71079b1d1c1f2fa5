package net.mcreator.emberandicicle.block;

import net.mcreator.emberandicicle.block.entity.ISDungeonAmbientMusicBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unbreakable block that plays the ice sentinel's dungeon ambient music to a nearby local player.
 * Its block entity ticks on the client only, where the music is played.
 */
public class ISDungeonAmbientMusicBlockBlock extends BaseEntityBlock {
	public ISDungeonAmbientMusicBlockBlock() {
		// Hardness -1 makes the block unbreakable by players, and the very high resistance keeps
		// explosions from removing it.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1.0f, 3600000f));
	}

	/**
	 * BaseEntityBlock defaults to an invisible render shape, so without this override the block
	 * would not be drawn.
	 */
	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ISDungeonAmbientMusicBlockBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// No ticker on the server: the music exists only on the client.
		return !level.f_46443_ ? null : (lvl, pos, blockState, t) -> {
			// The ticker can be handed any block entity type, and this check keeps tick from
			// receiving a different one.
			if (t instanceof ISDungeonAmbientMusicBlockBlockEntity music) {
				ISDungeonAmbientMusicBlockBlockEntity.tick(lvl, pos, blockState, music);
			}
		};
	}
}
