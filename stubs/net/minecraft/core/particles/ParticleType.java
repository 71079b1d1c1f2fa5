// Stand-in for Minecraft's ParticleType (not the real game): a registered kind of particle.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public abstract class ParticleType<T extends ParticleOptions> {
	protected ParticleType(boolean overrideLimiter) {
	}

	@Override
	public String toString() {
		return "ParticleType[" + ForgeRegistries.PARTICLE_TYPES.getKey(this) + "]";
	}
}
