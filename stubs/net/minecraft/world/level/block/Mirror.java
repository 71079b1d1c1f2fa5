// Stand-in for Mirror (not the real library): skeleton.
package net.minecraft.world.level.block;

public enum Mirror {
	;
}
