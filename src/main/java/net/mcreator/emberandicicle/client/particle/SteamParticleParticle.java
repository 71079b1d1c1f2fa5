/*
 * Defines a rising steam particle and its provider. The constructor halves the given motion, sets
 * f_107225_ to 40 and f_107226_ to -0.02, and calls m_108339_, and m_5989_ repeats that call after
 * every base step.
 */
package net.mcreator.emberandicicle.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A steam puff that rises slowly and plays its frames over two seconds.
 */
public class SteamParticleParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new SteamParticleParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	private final SpriteSet spriteSet;

	protected SteamParticleParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.spriteSet = spriteSet;
		// 40 is the largest value set in the package, shared only with VoidBubbleParticle.
		this.f_107225_ = 40;
		this.f_107226_ = -0.02f;
		this.f_107219_ = false;
		this.f_107215_ = vx * 0.5;
		// Halving means a given vy of 0.08 starts as 0.04, and vx and vz scale the same way.
		this.f_107216_ = vy * 0.5;
		this.f_107217_ = vz * 0.5;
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
