// Stand-in for InteractionHand (not the real library): skeleton.
package net.minecraft.world;

public enum InteractionHand {
	;
}
