// Stand-in for Particle (not the real library): skeleton.
package net.minecraft.client.particle;

public abstract class Particle {

}
