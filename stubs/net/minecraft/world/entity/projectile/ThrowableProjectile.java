// Stand-in for ThrowableProjectile (not the real library): skeleton.
package net.minecraft.world.entity.projectile;

public abstract class ThrowableProjectile extends net.minecraft.world.entity.projectile.Projectile {

}
