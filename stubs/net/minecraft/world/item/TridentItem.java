// Stand-in for Minecraft's TridentItem (not the real game): a trident (only its kind is used here).
package net.minecraft.world.item;

/**
 * Unlike Minecraft's trident, it cannot be thrown.
 */
public class TridentItem extends Item {
	public TridentItem(Item.Properties properties) {
		super(properties);
	}
}
