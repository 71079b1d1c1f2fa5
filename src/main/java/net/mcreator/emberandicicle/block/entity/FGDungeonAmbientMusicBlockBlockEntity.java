/*
 * Forwards each client-side tick of the block to FGDungeonClientAudioEngine.processTick with its
 * position and itself. tick returns unless the level exists and level.f_46443_ is set, and
 * DistExecutor.unsafeRunWhenOn runs the call only on the client distribution.
 */
package net.mcreator.emberandicicle.block.entity;

import net.mcreator.emberandicicle.client.audio.FGDungeonClientAudioEngine;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class FGDungeonAmbientMusicBlockBlockEntity extends BlockEntity {
    public Object clientAudioInstance = null;

    public FGDungeonAmbientMusicBlockBlockEntity(BlockPos position, BlockState state) {
        super(EmberAndIcicleModBlockEntities.FG_DUNGEON_AMBIENT_MUSIC_BLOCK.get(), position, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FGDungeonAmbientMusicBlockBlockEntity entity) {
        if (level == null || !level.f_46443_)
            return;

        // The nested supplier keeps the audio engine class from being referenced until the client
        // branch runs.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> FGDungeonClientAudioEngine.processTick(pos, entity));
    }
}
