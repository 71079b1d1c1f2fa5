// Stand-in for SpriteSet (not the real library): skeleton.
package net.minecraft.client.particle;

public interface SpriteSet {

}
