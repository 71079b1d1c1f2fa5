// Stand-in for Vec3 (not the real library): skeleton.
package net.minecraft.world.phys;

public class Vec3 {

}
