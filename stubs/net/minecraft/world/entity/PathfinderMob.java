// Stand-in for PathfinderMob (not the real library): skeleton.
package net.minecraft.world.entity;

public abstract class PathfinderMob extends net.minecraft.world.entity.Mob {

}
