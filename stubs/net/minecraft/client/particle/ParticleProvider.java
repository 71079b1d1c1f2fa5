// Stand-in for ParticleProvider (not the real library): skeleton.
package net.minecraft.client.particle;

public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {

}
