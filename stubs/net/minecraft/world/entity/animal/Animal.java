// Stand-in for Animal (not the real library): skeleton.
package net.minecraft.world.entity.animal;

public abstract class Animal extends net.minecraft.world.entity.AgeableMob {

}
