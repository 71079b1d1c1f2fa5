// Stand-in for Minecraft's DispenserMenu (not the real game): a 3x3 container above the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DispenserMenu extends AbstractContainerMenu {
	private final Container dispenser;

	public DispenserMenu(int containerId, Inventory inventory) {
		this(containerId, inventory, new SimpleContainer(9));
	}

	/**
	 * Unlike the game, this constructor does not first check that the container has at least 9
	 * slots; the game throws for a smaller one.
	 */
	public DispenserMenu(int containerId, Inventory inventory, Container container) {
		super(MenuType.GENERIC_3x3, containerId);
		this.dispenser = container;
		container.m_5856_(inventory.f_35978_);
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				m_38897_(new Slot(container, col + row * 3, 62 + col * 18, 17 + row * 18));
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return dispenser.m_6542_(player);
	}

	/** Shift-click moves between the 3x3 grid (0-8) and the player's slots (9-44). */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack original = stack.m_41777_();
		if (!(index < 9 ? m_38903_(stack, 9, 45, true) : m_38903_(stack, 0, 9, false)))
			return ItemStack.f_41583_;
		// Unlike the game, the slot's onTake is not called after a successful move.
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return original;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		dispenser.m_5785_(player);
	}
}
