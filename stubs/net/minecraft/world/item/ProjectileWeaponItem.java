// Stand-in for Minecraft's ProjectileWeaponItem (not the real game): the kind of bows and crossbows.
package net.minecraft.world.item;

/**
 * Unlike Minecraft, declares no abstract projectile methods.
 */
public abstract class ProjectileWeaponItem extends Item {
	public ProjectileWeaponItem(Item.Properties properties) {
		super(properties);
	}
}
