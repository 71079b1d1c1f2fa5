// Stand-in for ProjectileWeaponItem (not the real library): skeleton.
package net.minecraft.world.item;

public abstract class ProjectileWeaponItem extends net.minecraft.world.item.Item {

}
