package net.mcreator.emberandicicle.world.inventory;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The gem slots of the oath slab held in one hand, above the player's inventory. The slots are
 * the slab's own item handler, so a gem put in is stored in the slab at once.
 */
public class OathSlabGuiMenu extends AbstractContainerMenu {
	private final ItemStack slab;
	private final InteractionHand hand;
	private final int gemSlots;

	/** The extra data says whether the slab is in the off hand. */
	public OathSlabGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// Missing extra data means the main hand. This must read exactly the boolean OathSlabItem
		// writes.
		this(id, inv, extraData != null && extraData.readBoolean() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
	}

	public OathSlabGuiMenu(int id, Inventory inv, InteractionHand hand) {
		super(EmberAndIcicleModMenus.OATH_SLAB_GUI.get(), id);
		this.hand = hand;
		// This keeps the very stack in the hand, since m_6875_ compares against it by identity.
		this.slab = inv.f_35978_.m_21120_(hand);
		this.slab.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
			// Slots sit 18 apart and centered on x=80: three slots give x of 62, 80 and 98.
			for (int i = 0; i < handler.getSlots(); i++)
				this.m_38897_(new SlotItemHandler(handler, i, 80 - (handler.getSlots() - 1) * 9 + i * 18, 35));
		});
		// Gem slots come first at indices 0 to gemSlots-1, and this is 0 if the slab has no
		// handler.
		this.gemSlots = this.f_38839_.size();
		// Inventory indices 9 to 35 fill the three main rows, and 0 to 8 form the hotbar below
		// them.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
	}

	/** Shift-click moves a gem out to the inventory, or an inventory item into a free gem slot. */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		// The copy is taken before the move, so the caller gets what the slot held.
		ItemStack moved = stack.m_41777_();
		// From a gem slot the stack goes into the inventory filling from its end; from the
		// inventory it goes into gem slots front first.
		boolean done = index < gemSlots ? this.m_38903_(stack, gemSlots, this.f_38839_.size(), true) : this.m_38903_(stack, 0, gemSlots, false);
		if (!done)
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_269060_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return moved;
	}

	/** Open only while the same slab stays in that hand. */
	@Override
	public boolean m_6875_(Player player) {
		// This is an identity check, so moving or swapping the slab closes the menu, and an equal
		// copy fails too.
		return player.m_21120_(hand) == slab;
	}
}
