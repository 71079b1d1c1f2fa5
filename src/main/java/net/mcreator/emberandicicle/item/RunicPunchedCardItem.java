/*
 * A behaviour-free item built from 1, a flag call and Rarity.RARE. Its only override makes m_5812_
 * return true for every stack, on the client side only.
 */
package net.mcreator.emberandicicle.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RunicPunchedCardItem extends Item {
	public RunicPunchedCardItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.RARE));
	}

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
