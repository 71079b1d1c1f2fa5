// Stand-in for UseAnim (not the real library): skeleton.
package net.minecraft.world.item;

public enum UseAnim {
	;
}
