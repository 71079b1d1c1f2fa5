/*
 * Slot screen sized 176 by 166: the background pass fills the panel, then a square behind every
 * slot of the menu, and the render pass dims the world, lets the base class draw the panel, items
 * and labels, then adds the hovered slot's tooltip.
 */
package net.mcreator.emberandicicle.client.gui;

import net.mcreator.emberandicicle.world.inventory.OathSlabGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * The oath slab's gem slots over the player's inventory, each slot drawn as a dark square.
 */
public class OathSlabGuiScreen extends AbstractContainerScreen<OathSlabGuiMenu> {
	public OathSlabGuiScreen(OathSlabGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Called after super so the tooltip sits above items and labels.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, 0xFFC6C6C6);
		for (Slot slot : this.f_97732_.f_38839_) {
			int x = this.f_97735_ + slot.f_40220_, y = this.f_97736_ + slot.f_40221_;
			// Slot positions are panel-relative; the square from x - 1 to x + 17 is 18 pixels
			// wide, framing the 16 pixel item with a 1 pixel border.
			guiGraphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B);
		}
	}
}
