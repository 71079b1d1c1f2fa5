/*
 * Defines a cryo spark and its provider. The constructor takes the given motion unchanged,
 * multiplies f_107663_ by 0.4 and calls m_108335_ once, with no m_5989_ override.
 */
package net.mcreator.emberandicicle.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A tiny cryo spark that keeps its given motion for 15 ticks.
 */
public class CryoEnergyParticleParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new CryoEnergyParticleParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected CryoEnergyParticleParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.f_107225_ = 15;
		this.f_107219_ = false;
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		// At 0.4 this is the second smallest factor in the package, above only
		// EmberparticleParticle's 0.3. An inherited 0.2 would become 0.08.
		this.f_107663_ *= 0.4f;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
