// Stand-in for Minecraft's Equipable (not the real game): an item worn in a fixed equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
	EquipmentSlot m_40402_();
}
