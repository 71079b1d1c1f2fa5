// Stand-in for PushReaction (not the real library): skeleton.
package net.minecraft.world.level.material;

public enum PushReaction {
	;
}
