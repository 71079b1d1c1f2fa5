// Stand-in for Rarity (not the real library): skeleton.
package net.minecraft.world.item;

public enum Rarity {
	;
}
