// Stand-in for Mob (not the real library): skeleton.
package net.minecraft.world.entity;

public abstract class Mob extends net.minecraft.world.entity.LivingEntity {

}
