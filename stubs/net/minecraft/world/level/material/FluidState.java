// Stand-in for FluidState (not the real library): skeleton.
package net.minecraft.world.level.material;

public class FluidState {

}
