// Stand-in for Minecraft's BowItem (not the real game): a bow (only its kind is used here).
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
	public BowItem(Item.Properties properties) {
		super(properties);
	}
}
