/*
 * Defines a scan marker particle and its provider. The constructor only sets f_107225_ to 20,
 * clears f_107219_ and calls m_108335_, leaving f_107663_ and the motion fields as the superclass
 * left them.
 */
package net.mcreator.emberandicicle.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A still scan marker from the watcher drones, shown for a second.
 */
public class ScanDroneParticleParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new ScanDroneParticleParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected ScanDroneParticleParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.f_107225_ = 20;
		this.f_107219_ = false;
		// m_108335_ runs once here. With no m_5989_ override and no stored sprite set, nothing
		// calls it again.
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
