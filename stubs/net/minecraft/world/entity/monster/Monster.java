// Stand-in for Monster (not the real library): skeleton.
package net.minecraft.world.entity.monster;

public abstract class Monster extends net.minecraft.world.entity.PathfinderMob {

}
