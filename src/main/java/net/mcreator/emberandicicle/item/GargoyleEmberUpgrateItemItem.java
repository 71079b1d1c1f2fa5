/*
 * Declares a plain item with no behaviour of its own, built only from fixed Item.Properties.
 */
package net.mcreator.emberandicicle.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GargoyleEmberUpgrateItemItem extends Item {
    public GargoyleEmberUpgrateItemItem() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
    }

}
