// Stand-in for Minecraft's AbstractSoundInstance (not the real game): holds a sound's id, source, volume, pitch and place.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final SoundSource f_119571_; // source
	protected final ResourceLocation f_119572_; // location
	protected float f_119573_ = 1; // volume
	protected float f_119574_ = 1; // pitch
	protected double f_119575_, f_119576_, f_119577_; // x, y, z
	protected boolean f_119578_; // looping
	protected int f_119579_; // delay
	protected boolean f_119582_; // relative

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.f_119572_ = sound.m_11660_();
		this.f_119571_ = source;
	}

	@Override
	public ResourceLocation m_7904_() {
		return f_119572_;
	}

	@Override
	public SoundSource m_8070_() {
		return f_119571_;
	}

	@Override
	public boolean m_7775_() {
		return f_119578_;
	}

	@Override
	public float m_7769_() {
		return f_119573_;
	}

	@Override
	public double m_7772_() {
		return f_119575_;
	}
}
