// Stand-in for Minecraft's Inventory (not the real game): a player's 36 slots, 4 armor slots and off hand, with the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/**
 * Maps slots 0–35 to main, 36–39 to armor and 40 to off hand, and reads outside 0–40 give the
 * empty stack. Adding first merges into matching main stacks in slot order, then fills empty main
 * slots up to the smaller of the item's and container's limits. It never puts anything in the off
 * hand, whereas the game tries the selected slot and the off hand first.
 */
public class Inventory implements Container {
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
	public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;
	private int timesChanged;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public Component m_5446_() {
		return Component.m_237115_("container.inventory");
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	/** Adds as much of the stack as fits, first onto matching stacks, then into empty slots (the stack shrinks by what was taken); true if anything was taken. Creative players take it all. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		int before = stack.m_41613_();
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			ItemStack present = f_35974_.get(i);
			if (!present.m_41619_() && present.m_41753_() && ItemStack.m_150942_(present, stack)) {
				int moved = Math.max(0, Math.min(stack.m_41613_(), Math.min(present.m_41741_(), m_6893_()) - present.m_41613_()));
				present.m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++)
			if (f_35974_.get(i).m_41619_())
				f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41741_(), m_6893_())));
		if (f_35978_.m_150110_().f_35937_)
			stack.m_41764_(0);
		return stack.m_41613_() < before;
	}

	/** Ticks every stack (its item's inventoryTick), as the player's AI step does. */
	public void m_36068_() {
		for (List<ItemStack> compartment : compartments)
			for (int i = 0; i < compartment.size(); i++)
				if (!compartment.get(i).m_41619_())
					compartment.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
	}

	private List<ItemStack> compartment(int slot) {
		return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
	}

	private int offset(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public boolean m_7983_() {
		return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::m_41619_));
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < 41 ? compartment(slot).get(offset(slot)) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack taken = ContainerHelper.m_18969_(compartment(slot), offset(slot), amount);
		if (!taken.m_41619_())
			m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		compartment(slot).set(offset(slot), ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		compartment(slot).set(offset(slot), stack);
	}

	@Override
	public void m_6596_() {
		timesChanged++;
	}

	@Override
	public boolean m_6542_(Player player) {
		return !f_35978_.m_213877_() && player.m_20280_(f_35978_) <= 64.0;
	}

	@Override
	public void m_6211_() {
		for (List<ItemStack> compartment : compartments)
			Collections.fill(compartment, ItemStack.f_41583_);
	}
}
