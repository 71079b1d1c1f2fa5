// Stand-in for Player (not the real library): skeleton.
package net.minecraft.world.entity.player;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {

}
