// Stand-in for BowItem (not the real library): skeleton.
package net.minecraft.world.item;

public class BowItem extends net.minecraft.world.item.ProjectileWeaponItem {

}
