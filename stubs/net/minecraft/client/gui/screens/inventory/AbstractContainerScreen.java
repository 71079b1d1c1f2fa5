// Stand-in for Minecraft's AbstractContainerScreen (not the real game): a screen over a container menu: background, slots, labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Centres a panel on the screen and draws its background, the slot items and two labels offset to
 * it, closing the menu through the player on Escape or code 69. Unlike the game's class, it draws
 * no slot highlight or carried item and handles no mouse input.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T f_97732_; // menu
	protected final Component f_169604_; // playerInventoryTitle
	protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
	protected int f_97728_ = 8, f_97729_ = 6; // titleLabelX, titleLabelY
	protected int f_97730_ = 8, f_97731_; // inventoryLabelX, inventoryLabelY
	protected int f_97735_, f_97736_; // leftPos, topPos

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
		this.f_169604_ = inventory.m_5446_();
		this.f_97731_ = f_97727_ - 94;
	}

	@Override
	public T m_6262_() {
		return f_97732_;
	}

	@Override
	protected void m_7856_() {
		f_97735_ = (f_96543_ - f_97726_) / 2;
		f_97736_ = (f_96544_ - f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
		for (Slot slot : f_97732_.f_38839_)
			if (slot.m_6657_())
				guiGraphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
		m_280003_(guiGraphics, mouseX, mouseY);
		guiGraphics.m_280168_().m_85849_();
	}

	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY); // renderBg

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) { // renderLabels
		guiGraphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 4210752, false);
		guiGraphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
	}

	protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) { // renderTooltip: the item under the mouse
		for (Slot slot : f_97732_.f_38839_) {
			int x = mouseX - f_97735_ - slot.f_40220_, y = mouseY - f_97736_ - slot.f_40221_;
			if (slot.m_6657_() && x >= -1 && x < 17 && y >= -1 && y < 17)
				guiGraphics.m_280153_(f_96547_, slot.m_7993_(), mouseX, mouseY);
		}
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (super.m_7933_(keyCode, scanCode, modifiers))
			return true;
		if (keyCode == 69) { // the inventory key closes a container screen
			m_7379_();
			return true;
		}
		return false;
	}

	@Override
	public void m_7379_() {
		f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}

	@Override
	public void m_86600_() {
		if (f_96541_.f_91074_.m_6084_())
			m_181908_();
		else
			f_96541_.f_91074_.m_6915_();
	}

	protected void m_181908_() { // containerTick
	}
}
