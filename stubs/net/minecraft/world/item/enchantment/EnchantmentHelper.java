// Stand-in for Minecraft's EnchantmentHelper (not the real game): reads enchantment levels from the stacks' "Enchantments" tags.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/** Total damage protection of the worn stacks; only the general Protection enchantment is modelled (one point per level). */
	public static int m_44856_(Iterable<ItemStack> stacks, DamageSource source) {
		int total = 0;
		for (ItemStack stack : stacks) {
			ListTag enchantments = stack.m_41785_();
			for (int i = 0; i < enchantments.size(); i++) {
				CompoundTag enchantment = enchantments.m_128728_(i);
				// The source is ignored; Minecraft also counts source-specific protections.
				if ("minecraft:protection".equals(enchantment.m_128461_("id")))
					total += enchantment.m_128451_("lvl");
			}
		}
		return total;
	}
}
