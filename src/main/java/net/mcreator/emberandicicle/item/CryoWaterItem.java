/*
 * Bucket item for the CRYO_WATER fluid, built with m_41487_(1), RARE rarity and Items.f_42446_
 * passed to m_41495_.
 */
package net.mcreator.emberandicicle.item;

import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class CryoWaterItem extends BucketItem {
	public CryoWaterItem() {
		super(EmberAndIcicleModFluids.CRYO_WATER,
				new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
