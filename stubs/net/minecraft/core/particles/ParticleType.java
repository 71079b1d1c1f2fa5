// Stand-in for ParticleType (not the real library): skeleton.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends net.minecraft.core.particles.ParticleOptions> {

}
