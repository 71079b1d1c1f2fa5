// Stand-in for Minecraft's ParticleOptions (not the real game): a particle to show, by its type.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
