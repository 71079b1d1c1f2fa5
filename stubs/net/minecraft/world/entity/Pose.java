// Stand-in for Pose (not the real library): skeleton.
package net.minecraft.world.entity;

public enum Pose {
	;
}
