/*
 * Defines a void burst and its provider. The constructor stores the sprite set, sets f_107225_ to
 * 12, triples f_107663_ and calls m_108339_, and m_5989_ repeats that call after each base step.
 */
package net.mcreator.emberandicicle.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A void burst that stays where it was spawned and plays its frames over 12 ticks.
 */
public class VoidExplomParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new VoidExplomParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	private final SpriteSet spriteSet;

	protected VoidExplomParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.spriteSet = spriteSet;
		// 12 lies between the 10 of the small flashes and the 14 and 16 of the large ice and fiery
		// bursts.
		this.f_107225_ = 12;
		this.f_107219_ = false;
		this.f_107663_ *= 3.0f;
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		this.m_108339_(this.spriteSet);
	}
}
