// Stand-in for ThrowableItemProjectile (not the real library): skeleton.
package net.minecraft.world.entity.projectile;

public abstract class ThrowableItemProjectile extends net.minecraft.world.entity.projectile.ThrowableProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {

}
