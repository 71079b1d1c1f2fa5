// Stand-in for Rotation (not the real library): skeleton.
package net.minecraft.world.level.block;

public enum Rotation {
	;
}
