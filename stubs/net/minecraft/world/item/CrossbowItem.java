// Stand-in for Minecraft's CrossbowItem (not the real game): a crossbow (only its kind is used here).
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
	public CrossbowItem(Item.Properties properties) {
		super(properties);
	}
}
