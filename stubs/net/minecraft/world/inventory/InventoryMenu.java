// Stand-in for Minecraft's InventoryMenu (not the real game): the player's own inventory screen (no crafting grid here).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inventory) {
		super(null, 0);
		// Menu slot i is inventory slot i, unlike the game's numbering.
		for (int i = 0; i < inventory.m_6643_(); i++)
			m_38897_(new Slot(inventory, i, 0, 0));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/** Shift-click moves between the hotbar (0-8) and the main inventory (9-35). */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_() || index >= 36)
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack original = stack.m_41777_();
		if (!(index < 9 ? m_38903_(stack, 9, 36, false) : m_38903_(stack, 0, 9, false)))
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		slot.m_6654_();
		return original;
	}
}
