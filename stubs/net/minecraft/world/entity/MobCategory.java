// Stand-in for MobCategory (not the real library): skeleton.
package net.minecraft.world.entity;

public enum MobCategory {
	;
}
