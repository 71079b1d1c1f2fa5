/*
 * Declares a plain item with no behaviour of its own beyond its fixed Item.Properties.
 */
package net.mcreator.emberandicicle.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ItemcarnageplaceholderItem extends Item {
    public ItemcarnageplaceholderItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
