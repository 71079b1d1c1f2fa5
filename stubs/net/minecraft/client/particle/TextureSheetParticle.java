// Stand-in for TextureSheetParticle (not the real library): skeleton.
package net.minecraft.client.particle;

public abstract class TextureSheetParticle extends net.minecraft.client.particle.Particle {

}
