// Stand-in for Curios' ICurioItem (not the real Curios): an item that does something while worn in a curio slot.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
	default void curioTick(SlotContext slotContext, ItemStack stack) {
	}

	default boolean canEquip(SlotContext slotContext, ItemStack stack) {
		return true;
	}

	default boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
		return false;
	}
}
