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
 * Follows the player rather than sitting at the block, fades in near the block and fades out once
 * the player leaves the box given to the constructor.
 */
@OnlyIn(Dist.CLIENT)
public class FGDungeonMusicSoundInstance extends AbstractTickableSoundInstance {

	private final LocalPlayer player;
	private final BlockPos emitterPos;
	private final int radiusX, radiusZ;
	private final int verticalDrop;

	private int fadeOutTicks = 0;
	private boolean isFadingOut = false;
	private float targetVolume = 1.0f;

	public FGDungeonMusicSoundInstance(SoundEvent soundEvent, LocalPlayer player, BlockPos emitterPos, int radiusX, int radiusZ, int verticalDrop) {
		super(soundEvent, SoundSource.AMBIENT, SoundInstance.m_235150_());
		this.player = player;
		this.emitterPos = emitterPos;
		this.radiusX = radiusX;
		this.radiusZ = radiusZ;
		this.verticalDrop = verticalDrop;

		// Looping with zero delay; following the player's position keeps the volume independent of
		// distance to the block.
		this.f_119578_ = true;
		this.f_119579_ = 0;
		this.f_119573_ = 1.0f;
		this.f_119574_ = 1.0f;
		this.f_119582_ = false; // Atado por completo a tu cabeza de jugador

		this.f_119575_ = player.m_20185_();
		this.f_119576_ = player.m_20186_();
		this.f_119577_ = player.m_20189_();
	}

	@Override
	public void m_7788_() {
		// A removed or dead player ends the track at once, with no fade.
		if (player == null || player.m_213877_() || !player.m_6084_()) {
			this.m_119609_();
			return;
		}

		// Seguimos los ejes al jugador para que se sienta pleno e inmersivo
		this.f_119575_ = player.m_20185_();
		this.f_119576_ = player.m_20186_();
		this.f_119577_ = player.m_20189_();

		// Uses the same box as the start check but with strict comparisons, so a player exactly on
		// the edge is still inside.
		boolean isOutsideHorizontal = Math.abs(player.m_20185_() - emitterPos.m_123341_()) > radiusX || Math.abs(player.m_20189_() - emitterPos.m_123343_()) > radiusZ;
		boolean isOutsideVertical = player.m_20186_() < (emitterPos.m_123342_() - verticalDrop) || player.m_20186_() > (emitterPos.m_123342_() + 10);

		if (isOutsideHorizontal || isOutsideVertical) {
			isFadingOut = true;
		} else {
			isFadingOut = false;
			// Volume starts at 1.0, equal to the target, so this only climbs back after a fade-out
			// has been interrupted.
			if (this.f_119573_ < targetVolume)
				this.f_119573_ += 0.05f; // Subida gradual de volumen
		}

		// --- LÓGICA DE DESVANECIMIENTO MANUAL TOTAL ---
		if (isFadingOut) {
			fadeOutTicks++;
			// At 0.02 per tick a full fade from 1.0 takes 50 ticks, so the 60-tick limit only
			// matters if the volume was still climbing.
			this.f_119573_ -= 0.02f; // Se apaga lentamente en cada tick

			// Si ya tocó el abismo (0 de volumen) o pasaron 3 segundos, se muere por completo
			if (this.f_119573_ <= 0.0f || fadeOutTicks > 60) {
				this.m_119609_();
			}
		} else {
			// Re-entering the box before the track stops cancels the fade and resets the counter.
			fadeOutTicks = 0;
		}
	}
}
