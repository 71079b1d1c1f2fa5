package net.mcreator.emberandicicle.world.inventory;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Read-only menu behind the second poetic stele: no slots, only the text its screen shows.
 */
public class SteleIIGUIMenu extends AbstractContainerMenu {
	/**
	 * The menu reads nothing from the inventory or the extra data and adds no slots.
	 */
	public SteleIIGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EmberAndIcicleModMenus.STELE_IIGUI.get(), id);
	}

	/**
	 * The same fixed stack comes back for every index, since there is no slot to move anything
	 * between.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}

	/**
	 * Holds for every player; no distance or block is checked.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return true;
	}
}
