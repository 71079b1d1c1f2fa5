// Stand-in for Direction (not the real library): skeleton.
package net.minecraft.core;

public enum Direction {
	;
}
