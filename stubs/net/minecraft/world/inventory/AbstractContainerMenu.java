// Stand-in for Minecraft's AbstractContainerMenu (not the real game): a menu's slots, the carried stack and what the client was last sent.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	@Nullable
	private final MenuType<?> menuType;
	/** The slot contents as last synced to the client (broadcastChanges / sendAllDataToRemote); the host has no real client link. */
	public final List<ItemStack> remoteSlots = new ArrayList<>();
	/** How many times the full state was sent (sendAllDataToRemote). */
	public int fullSyncs;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	public MenuType<?> m_6772_() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		remoteSlots.add(ItemStack.f_41583_);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	/**
	 * This is empty here, unlike the game, where closing gives the carried stack back to the
	 * player.
	 */
	public void m_6877_(Player player) {
	}

	public void m_6199_(Container container) {
		m_38946_();
	}

	public void m_38946_() {
		for (int i = 0; i < f_38839_.size(); i++)
			remoteSlots.set(i, f_38839_.get(i).m_7993_().m_41777_());
	}

	public void m_150429_() {
		m_38946_();
		fullSyncs++;
	}

	/** Moves the stack into the slots from start to end (end excluded; from the end when reverse): onto matching stacks first, then into the first empty slot that takes it. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		int before = stack.m_41613_();
		for (int pass = 0; pass < 2; pass++)
			for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
				ItemStack present = slot.m_7993_();
				if (pass == 0 && stack.m_41753_() && !present.m_41619_() && ItemStack.m_150942_(stack, present)) {
					int moved = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()) - present.m_41613_());
					if (moved > 0) {
						present.m_41769_(moved);
						stack.m_41774_(moved);
						slot.m_6654_();
					}
				} else if (pass == 1 && present.m_41619_() && slot.m_5857_(stack)) {
					slot.m_269060_(stack.m_41620_(slot.m_5866_(stack)));
					slot.m_6654_();
					break;
				}
			}
		return stack.m_41613_() < before;
	}

	/** Comparator output for a container: 0 when empty, else 1 to 15 by fullness. */
	public static int m_38938_(@Nullable Container container) {
		if (container == null)
			return 0;
		float fullness = 0.0F;
		boolean any = false;
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_()) {
				fullness += (float) stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
				any = true;
			}
		}
		fullness /= container.m_6643_();
		return (int) Math.floor(fullness * 14.0F) + (any ? 1 : 0);
	}
}
