// Stand-in for IronGolem (not the real library): skeleton.
package net.minecraft.world.entity.animal;

public class IronGolem extends net.minecraft.world.entity.PathfinderMob {

}
