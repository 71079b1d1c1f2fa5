// Stand-in for MobSpawnType (not the real library): skeleton.
package net.minecraft.world.entity;

public enum MobSpawnType {
	;
}
