/*
 * A plain crafting-material item with no behaviour beyond the properties set in its constructor.
 */
package net.mcreator.emberandicicle.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MourniteIngotItem extends Item {

    public MourniteIngotItem() {
        super(new Item.Properties()
                .m_41487_(64) // Standard stack size for ingots
                .m_41486_()   // Fire resistant
                .m_41497_(Rarity.RARE));
    }
}
