/*
 * Starts the dungeon music on the client when the local player is within 60 blocks of the music
 * block on x and z and in a band below it. A new ISDungeonMusicSoundInstance is built, saved in
 * the block entity's clientAudioInstance and handed to the client sound manager only when none is
 * stored or the stored one reports m_7801_(). Otherwise the running instance is left alone.
 */
package net.mcreator.emberandicicle.client.audio;

import net.mcreator.emberandicicle.block.entity.ISDungeonAmbientMusicBlockBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ISDungeonClientAudioEngine {

	public static void processTick(BlockPos pos, ISDungeonAmbientMusicBlockBlockEntity entity) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;

		if (player == null)
			return;

		int radiusX = 60;
		int radiusZ = 60;
		int startDrop = 35; // Bloques debajo de donde se enciende el sonido
		int endDrop = 80; // Bloques totales por debajo donde debe de apagar

		boolean insideHorizontal = Math.abs(player.m_20185_() - pos.m_123341_()) <= radiusX && Math.abs(player.m_20189_() - pos.m_123343_()) <= radiusZ;

		// El sonido suena mientras estés entre 35 y 80 bloques por debajo del bloque.
		boolean insideVertical = player.m_20186_() <= (pos.m_123342_() - startDrop) && player.m_20186_() >= (pos.m_123342_() - endDrop);

		// With the block at y=100 the band runs from y=20 to y=65, inclusive at both ends, so at
		// y=66 nothing is started.
		if (insideHorizontal && insideVertical) {
			ISDungeonMusicSoundInstance currentAmbientMusic = (ISDungeonMusicSoundInstance) entity.clientAudioInstance;

			if (currentAmbientMusic == null || currentAmbientMusic.m_7801_()) {
				ResourceLocation musicId = new ResourceLocation("ember_and_icicle", "isdungeonmusic");
				SoundEvent musicEvent = SoundEvent.m_262824_(musicId);

				if (musicEvent != null) {
					currentAmbientMusic = new ISDungeonMusicSoundInstance(musicEvent, player, pos, radiusX, radiusZ, startDrop, endDrop);
					entity.clientAudioInstance = currentAmbientMusic;
					mc.m_91106_().m_120367_(currentAmbientMusic);
				}
			}
		}
	}
}
