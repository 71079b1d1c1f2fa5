// Stand-in for FlowingFluid (not the real library): skeleton.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends net.minecraft.world.level.material.Fluid {

}
