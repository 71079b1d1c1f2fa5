// Stand-in for RenderShape (not the real library): skeleton.
package net.minecraft.world.level.block;

public enum RenderShape {
	;
}
