// Stand-in for Vec3i (not the real library): skeleton.
package net.minecraft.core;

public class Vec3i {

}
