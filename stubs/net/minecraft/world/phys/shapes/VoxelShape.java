// Stand-in for VoxelShape (not the real library): skeleton.
package net.minecraft.world.phys.shapes;

public class VoxelShape {

}
