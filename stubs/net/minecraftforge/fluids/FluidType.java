// Stand-in for FluidType (not the real library): skeleton.
package net.minecraftforge.fluids;

public class FluidType {

}
