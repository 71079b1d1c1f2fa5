// Stand-in for Container (not the real library): skeleton.
package net.minecraft.world;

public interface Container {

}
