// Stand-in for ParticleRenderType (not the real library): skeleton.
package net.minecraft.client.particle;

public interface ParticleRenderType {

}
