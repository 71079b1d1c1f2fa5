// Stand-in for ParticleTypes (not the real library): skeleton.
package net.minecraft.core.particles;

public class ParticleTypes {

}
