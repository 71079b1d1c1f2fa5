// Stand-in for AbstractArrow (not the real library): skeleton.
package net.minecraft.world.entity.projectile;

public abstract class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {

}
