// Stand-in for AgeableMob (not the real library): skeleton.
package net.minecraft.world.entity;

public abstract class AgeableMob extends net.minecraft.world.entity.PathfinderMob {

}
