// Stand-in for ForgeFlowingFluid (not the real library): skeleton.
package net.minecraftforge.fluids;

public abstract class ForgeFlowingFluid extends net.minecraft.world.level.material.FlowingFluid {

}
