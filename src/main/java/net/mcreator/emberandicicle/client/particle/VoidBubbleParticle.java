/*
 * Defines a void bubble particle and its provider. The constructor halves the given motion, sets
 * f_107225_ to 40 and f_107226_ to -0.01, halves f_107663_ and calls m_108335_ once.
 */
package net.mcreator.emberandicicle.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A void bubble that floats slowly upward for two seconds.
 */
public class VoidBubbleParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new VoidBubbleParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected VoidBubbleParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.f_107225_ = 40;
		this.f_107226_ = -0.01f;
		this.f_107219_ = false;
		// Halving means a given vy of 0.06 starts as 0.03, and vx and vz scale the same way.
		this.f_107215_ = vx * 0.5;
		this.f_107216_ = vy * 0.5;
		this.f_107217_ = vz * 0.5;
		this.f_107663_ *= 0.5f;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
