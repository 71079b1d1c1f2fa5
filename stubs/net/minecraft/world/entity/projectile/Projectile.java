// Stand-in for Projectile (not the real library): skeleton.
package net.minecraft.world.entity.projectile;

public abstract class Projectile extends net.minecraft.world.entity.Entity {

}
