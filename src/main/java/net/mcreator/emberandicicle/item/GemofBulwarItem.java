/*
 * Plain rare gem item with no behaviour of its own, stacking to 64.
 */
package net.mcreator.emberandicicle.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GemofBulwarItem extends Item {
	public GemofBulwarItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
	}
}
