// Stand-in for Forge's ForgeSoundType (not the real Forge): a SoundType whose step sound is looked up when asked for.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class ForgeSoundType extends SoundType {
	private final Supplier<SoundEvent> stepSound;

	public ForgeSoundType(float volume, float pitch, Supplier<SoundEvent> breakSound, Supplier<SoundEvent> stepSound, Supplier<SoundEvent> placeSound, Supplier<SoundEvent> hitSound, Supplier<SoundEvent> fallSound) {
		// Only the step supplier is used here; Forge reads all five.
		super(volume, pitch, null);
		this.stepSound = stepSound;
	}

	@Override
	public SoundEvent m_56776_() {
		return stepSound.get();
	}
}
