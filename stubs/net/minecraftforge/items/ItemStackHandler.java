// Stand-in for Forge's ItemStackHandler (not the real Forge): a fixed list of item stacks, saved as "Items" and "Size".
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
	protected List<ItemStack> stacks;

	public ItemStackHandler() {
		this(1);
	}

	public ItemStackHandler(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	/** Puts what fits (up to the slot limit and the item's stack size) into the slot; returns the rest. Simulating changes nothing. */
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack present = stacks.get(slot);
		if (stack.m_41619_() || !isItemValid(slot, stack) || !present.m_41619_() && !ItemStack.m_150942_(stack, present))
			return stack;
		int fits = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - present.m_41613_());
		if (fits <= 0)
			return stack;
		if (!simulate) {
			if (present.m_41619_())
				stacks.set(slot, stack.m_255036_(fits));
			else
				present.m_41769_(fits);
			onContentsChanged(slot);
		}
		return fits == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - fits);
	}

	/** Takes up to the amount (at most a stack) out of the slot and returns it. Simulating changes nothing. */
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack present = stacks.get(slot);
		int taken = Math.min(amount, Math.min(present.m_41613_(), present.m_41741_()));
		if (taken <= 0)
			return ItemStack.f_41583_;
		if (!simulate) {
			stacks.set(slot, taken == present.m_41613_() ? ItemStack.f_41583_ : present.m_255036_(present.m_41613_() - taken));
			onContentsChanged(slot);
		}
		return present.m_255036_(taken);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	@Override
	public CompoundTag serializeNBT() {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.size(); i++) {
			if (!stacks.get(i).m_41619_()) {
				CompoundTag item = new CompoundTag();
				item.m_128405_("Slot", i);
				stacks.get(i).m_41739_(item);
				items.add(item);
			}
		}
		CompoundTag nbt = new CompoundTag();
		nbt.m_128365_("Items", items);
		nbt.m_128405_("Size", stacks.size());
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		stacks = new ArrayList<>(Collections.nCopies(nbt.m_128425_("Size", 3) ? nbt.m_128451_("Size") : stacks.size(), ItemStack.f_41583_));
		ListTag items = nbt.m_128437_("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.m_128728_(i);
			int slot = item.m_128451_("Slot");
			if (slot >= 0 && slot < stacks.size())
				stacks.set(slot, ItemStack.m_41712_(item));
		}
	}

	/**
	 * Forge also calls an onLoad hook after deserializing, but this stub has no such hook.
	 */
	protected void onContentsChanged(int slot) {
	}
}
