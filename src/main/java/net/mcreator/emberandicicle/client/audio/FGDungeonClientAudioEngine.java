/*
 * Starts the dungeon music on the client while the local player is inside a box around the music
 * block. The sound instance is kept in the block entity's clientAudioInstance field so later ticks
 * reuse it, and a new FGDungeonMusicSoundInstance is built and played only when none is stored or
 * the stored one reports m_7801_().
 */
package net.mcreator.emberandicicle.client.audio;

import net.mcreator.emberandicicle.block.entity.FGDungeonAmbientMusicBlockBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class FGDungeonClientAudioEngine {

	public static void processTick(BlockPos pos, FGDungeonAmbientMusicBlockBlockEntity entity) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;

		if (player == null)
			return;

		int radiusX = 80;
		int radiusZ = 65;
		int bloquesHaciaAbajo = 60;

		boolean insideHorizontal = Math.abs(player.m_20185_() - pos.m_123341_()) <= radiusX && Math.abs(player.m_20189_() - pos.m_123343_()) <= radiusZ;
		// With the block at y=100 the player counts as inside from y=40 up to y=110, within 80
		// blocks on x and 65 on z.
		boolean insideVertical = player.m_20186_() >= (pos.m_123342_() - bloquesHaciaAbajo) && player.m_20186_() <= (pos.m_123342_() + 10);

		if (insideHorizontal && insideVertical) {
			// Recuperamos la instancia de sonido guardada en la entidad del bloque
			FGDungeonMusicSoundInstance currentAmbientMusic = (FGDungeonMusicSoundInstance) entity.clientAudioInstance;

			// Si no hay música corriendo, la forzamos a arrancar en este radio
			if (currentAmbientMusic == null || currentAmbientMusic.m_7801_()) {
				ResourceLocation musicId = new ResourceLocation("ember_and_icicle", "fgdungeonmusic");
				SoundEvent musicEvent = ForgeRegistries.SOUND_EVENTS.getValue(musicId);

				// On a null lookup nothing is stored or played, and the next tick in range tries
				// again.
				if (musicEvent != null) {
					currentAmbientMusic = new FGDungeonMusicSoundInstance(musicEvent, player, pos, radiusX, radiusZ, bloquesHaciaAbajo);
					entity.clientAudioInstance = currentAmbientMusic;

					// Agregamos la música directamente al SoundManager del cliente
					mc.m_91106_().m_120367_(currentAmbientMusic);
				}
			}
		}
	}
}
