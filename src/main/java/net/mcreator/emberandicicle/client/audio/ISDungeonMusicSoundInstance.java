package net.mcreator.emberandicicle.client.audio;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Tickable track bound to the player that fades out outside a horizontal box and a vertical band
 * below the emitter.
 */
@OnlyIn(Dist.CLIENT)
public class ISDungeonMusicSoundInstance extends AbstractTickableSoundInstance {

	private final LocalPlayer player;
	private final BlockPos emitterPos;
	private final int radiusX, radiusZ;
	private final int startDrop; // Profundidad donde empieza la zona de sonido
	private final int endDrop; // Profundidad donde termina la zona de sonido

	private int fadeOutTicks = 0;
	private boolean isFadingOut = false;
	private float targetVolume = 1.0f;

	public ISDungeonMusicSoundInstance(SoundEvent soundEvent, LocalPlayer player, BlockPos emitterPos, int radiusX, int radiusZ, int startDrop, int endDrop) {
		super(soundEvent, SoundSource.AMBIENT, SoundInstance.m_235150_());
		this.player = player;
		this.emitterPos = emitterPos;
		this.radiusX = radiusX;
		this.radiusZ = radiusZ;
		this.startDrop = startDrop;
		this.endDrop = endDrop;

		this.f_119578_ = true;
		this.f_119579_ = 0;
		this.f_119573_ = 1.0f;
		this.f_119574_ = 1.0f;
		// Following the player's position means the volume only changes through the fade logic, not distance.
		this.f_119582_ = false;

		this.f_119575_ = player.m_20185_();
		this.f_119576_ = player.m_20186_();
		this.f_119577_ = player.m_20189_();
	}

	@Override
	public void m_7788_() {
		// A removed or dead player stops playback at once without fading.
		if (player == null || player.m_213877_() || !player.m_6084_()) {
			this.m_119609_();
			return;
		}

		this.f_119575_ = player.m_20185_();
		this.f_119576_ = player.m_20186_();
		this.f_119577_ = player.m_20189_();

		boolean isOutsideHorizontal = Math.abs(player.m_20185_() - emitterPos.m_123341_()) > radiusX || Math.abs(player.m_20189_() - emitterPos.m_123343_()) > radiusZ;

		// Fuera de la franja vertical entre startDrop y endDrop bajo el emisor
		boolean isOutsideVertical = player.m_20186_() > (emitterPos.m_123342_() - startDrop) || player.m_20186_() < (emitterPos.m_123342_() - endDrop);

		if (isOutsideHorizontal || isOutsideVertical) {
			isFadingOut = true;
		} else {
			isFadingOut = false;
			// Only matters after a fade was interrupted, since the starting volume already equals
			// the target.
			if (this.f_119573_ < targetVolume)
				this.f_119573_ += 0.05f;
		}

		if (isFadingOut) {
			fadeOutTicks++;
			// From full volume this reaches 0 after 50 ticks, before the 60-tick limit applies.
			this.f_119573_ -= 0.02f;

			// Se detiene al llegar a volumen 0 o tras 60 ticks
			if (this.f_119573_ <= 0.0f || fadeOutTicks > 60) {
				this.m_119609_();
			}
		} else {
			// Returning to the band before the stop resets the fade counter and lets the volume
			// climb back.
			fadeOutTicks = 0;
		}
	}
}
