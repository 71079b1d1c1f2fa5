// Stand-in for Tiers (not the real library): skeleton.
package net.minecraft.world.item;

public enum Tiers implements net.minecraft.world.item.Tier {
	;
}
