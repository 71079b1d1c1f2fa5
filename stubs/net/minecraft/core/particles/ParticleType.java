// Stand-in for Minecraft's ParticleType (not the real game): a registered kind of particle.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public abstract class ParticleType<T extends ParticleOptions> {
	private final boolean overrideLimiter;

	protected ParticleType(boolean overrideLimiter) {
		this.overrideLimiter = overrideLimiter;
	}

	public boolean m_123742_() {
		return overrideLimiter;
	}

	@Override
	public String toString() {
		return "ParticleType[" + ForgeRegistries.PARTICLE_TYPES.getKey(this) + "]";
	}
}
