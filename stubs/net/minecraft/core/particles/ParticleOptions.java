// Stand-in for ParticleOptions (not the real library): skeleton.
package net.minecraft.core.particles;

public interface ParticleOptions {

}
