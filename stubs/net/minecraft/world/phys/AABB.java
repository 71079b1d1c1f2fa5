// Stand-in for AABB (not the real library): skeleton.
package net.minecraft.world.phys;

public class AABB {

}
