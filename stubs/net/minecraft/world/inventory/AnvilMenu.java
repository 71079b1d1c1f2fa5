// Stand-in for Minecraft's AnvilMenu (not the real game): two inputs and a result; Forge's AnvilUpdateEvent decides the result
// (vanilla repairing, combining and renaming are not modelled, so without a listener's output the result stays empty).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu extends AbstractContainerMenu {
	protected final Container inputSlots = new SimpleContainer(2) {
		@Override
		public void m_6596_() {
			AnvilMenu.this.m_6199_(this);
		}
	};
	protected final Container resultSlots = new SimpleContainer(1);
	/** Experience levels the result costs, and how many right-hand items it uses. */
	public int cost;
	public int repairItemCountCost;

	public AnvilMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		// Only the three anvil slots are added, unlike the game's menu, which also holds the
		// player's inventory slots.
		m_38897_(new Slot(inputSlots, 0, 27, 47));
		m_38897_(new Slot(inputSlots, 1, 76, 47));
		m_38897_(new Slot(resultSlots, 0, 134, 47) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}

			@Override
			public boolean m_8010_(Player player) {
				return (player.m_150110_().f_35937_ || player.f_36078_ >= cost) && cost > 0;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack) {
				AnvilMenu.this.m_142406_(player, stack);
			}
		});
	}

	@Override
	public void m_6199_(Container container) {
		super.m_6199_(container);
		if (container == inputSlots)
			m_6640_();
	}

	/** Posts AnvilUpdateEvent for the inputs and takes its output, cost and material cost. */
	public void m_6640_() {
		ItemStack left = inputSlots.m_8020_(0);
		ItemStack right = inputSlots.m_8020_(1);
		cost = repairItemCountCost = 0;
		resultSlots.m_6836_(0, ItemStack.f_41583_);
		if (left.m_41619_() || right.m_41619_())
			return;
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, 0);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getOutput().m_41619_())
			return;
		resultSlots.m_6836_(0, event.getOutput());
		cost = event.getCost();
		repairItemCountCost = event.getMaterialCost();
	}

	/** Taking the result pays the levels, uses up the left input and the material count of the right one. */
	public void m_142406_(Player player, ItemStack stack) {
		if (!player.m_150110_().f_35937_)
			player.m_6749_(-cost);
		ItemStack right = inputSlots.m_8020_(1);
		int used = repairItemCountCost;
		// The anvil block is never damaged here, unlike the game, where taking a result has a 12%
		// chance to wear it.
		inputSlots.m_6836_(0, ItemStack.f_41583_);
		if (used > 0 && right.m_41613_() > used)
			right.m_41774_(used);
		else
			right = ItemStack.f_41583_;
		inputSlots.m_6836_(1, right);
		cost = 0;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_() || index == 2 && !slot.m_8010_(player))
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack original = stack.m_41777_();
		if (!player.m_150109_().m_36054_(stack))
			return ItemStack.f_41583_;
		if (index == 2)
			slot.m_142406_(player, original);
		slot.m_5852_(ItemStack.f_41583_);
		return original;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		for (int i = 0; i < 2; i++) {
			ItemStack stack = inputSlots.m_8016_(i);
			if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack))
				player.m_36176_(stack, false);
		}
	}
}
