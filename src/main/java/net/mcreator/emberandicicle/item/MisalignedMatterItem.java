package net.mcreator.emberandicicle.item;

import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

/**
 * Bucket of misaligned matter that hands back an empty bucket as its crafting remainder and
 * stacks to one.
 */
public class MisalignedMatterItem extends BucketItem {
	/**
	 * The fluid and the empty-bucket remainder are tied together here; changing one leaves the
	 * other as it was.
	 */
	public MisalignedMatterItem() {
		super(EmberAndIcicleModFluids.MISALIGNED_MATTER,
				new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
