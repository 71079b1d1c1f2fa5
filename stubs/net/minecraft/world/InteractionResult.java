// Stand-in for InteractionResult (not the real library): skeleton.
package net.minecraft.world;

public enum InteractionResult {
	;
}
