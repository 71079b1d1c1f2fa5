/*
 * Defines a spawner spark and its provider. The constructor cuts the given motion to 30 percent,
 * sets a negative f_107226_, takes 0.6 of f_107663_ and calls m_108335_ once.
 */
package net.mcreator.emberandicicle.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A spark above an ancient fire spawner: rises slowly for a second.
 */
public class FireSpawnerParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new FireSpawnerParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected FireSpawnerParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.f_107225_ = 20;
		this.f_107226_ = -0.01f;
		this.f_107219_ = false;
		// IceSpawnerParticle uses the same numbers throughout, so tuning meant for both must be
		// made in both files. A given vx of 0.1 starts here as 0.03.
		this.f_107215_ = vx * 0.3;
		this.f_107216_ = vy * 0.3;
		this.f_107217_ = vz * 0.3;
		this.f_107663_ *= 0.6f;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
