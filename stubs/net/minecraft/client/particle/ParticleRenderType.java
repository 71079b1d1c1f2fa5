// Stand-in for Minecraft's ParticleRenderType (not the real game): a named particle render pass.
package net.minecraft.client.particle;

@FunctionalInterface
public interface ParticleRenderType {
	ParticleRenderType f_107431_ = () -> "PARTICLE_SHEET_TRANSLUCENT";

	/** Host: the pass's name. */
	String name();
}
