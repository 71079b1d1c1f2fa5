// Stand-in for Minecraft's TieredItem (not the real game): an item whose durability and enchantability come from its tier.
package net.minecraft.world.item;

/**
 * Unlike Minecraft, the tier's repair ingredient does not repair it.
 */
public class TieredItem extends Item {
	private final Tier tier;

	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.m_41499_(tier.m_6609_()));
		this.tier = tier;
	}

	@Override
	public int m_6473_() {
		return tier.m_6601_();
	}
}
