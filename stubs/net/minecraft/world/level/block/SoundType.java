// Stand-in for Minecraft's SoundType (not the real game): a block's volume, pitch and step sound (the only one played here).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType f_56740_ = of("grass");
	public static final SoundType f_56742_ = of("stone");
	/**
	 * This stub uses pitch 1, where the game's metal sound type uses pitch 1.5.
	 */
	public static final SoundType f_56743_ = of("metal");
	public static final SoundType f_56744_ = of("glass");
	public static final SoundType f_56745_ = of("wool");
	public static final SoundType f_56724_ = of("bone_block");
	public static final SoundType f_154679_ = of("deepslate_tiles");
	private final float volume, pitch;
	private final SoundEvent stepSound;

	protected SoundType(float volume, float pitch, SoundEvent stepSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.stepSound = stepSound;
	}

	private static SoundType of(String name) {
		return new SoundType(1, 1, SoundEvent.m_262824_(new ResourceLocation("block." + name + ".step")));
	}

	public float m_56773_() {
		return volume;
	}

	public float m_56774_() {
		return pitch;
	}

	public SoundEvent m_56776_() {
		return stepSound;
	}
}
