// Stand-in for LivingEntity (not the real library): skeleton.
package net.minecraft.world.entity;

public abstract class LivingEntity extends net.minecraft.world.entity.Entity {

}
