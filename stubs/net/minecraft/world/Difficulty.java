// Stand-in for Difficulty (not the real library): skeleton.
package net.minecraft.world;

public enum Difficulty {
	;
}
