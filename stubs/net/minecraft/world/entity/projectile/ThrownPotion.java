// Stand-in for ThrownPotion (not the real library): skeleton.
package net.minecraft.world.entity.projectile;

public class ThrownPotion extends net.minecraft.world.entity.projectile.ThrowableItemProjectile {

}
