// Stand-in for BlockPos (not the real library): skeleton.
package net.minecraft.core;

public class BlockPos extends net.minecraft.core.Vec3i {

}
