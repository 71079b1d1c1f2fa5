// Stand-in for CrossbowItem (not the real library): skeleton.
package net.minecraft.world.item;

public class CrossbowItem extends net.minecraft.world.item.ProjectileWeaponItem {

}
