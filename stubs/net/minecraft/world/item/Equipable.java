// Stand-in for Minecraft's Equipable (not the real game): an item worn in a fixed equipment slot.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
	EquipmentSlot m_40402_();

	@Nullable
	static Equipable m_269088_(ItemStack stack) {
		return stack.m_41720_() instanceof Equipable equipable ? equipable : null;
	}
}
