/*
 * Read-only lore page with no slots drawn: the panel is sized once, each frame dims the world
 * before the base class draws, and the label pass prints the title above one translated paragraph.
 */
package net.mcreator.emberandicicle.client.gui;

import net.mcreator.emberandicicle.world.inventory.LoreISAriaFatherMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Shows the Aria father lore page: the title over its text, wrapped to the panel.
 */
public class LoreISAriaFatherScreen extends AbstractContainerScreen<LoreISAriaFatherMenu> {
	public LoreISAriaFatherScreen(LoreISAriaFatherMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 220;
		this.f_97727_ = 180;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Must come before super, or the dimming would cover the panel.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, 0xFFC6C6C6);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Replacing the label pass without super leaves out the player inventory label; 4210752 is
		// 0x404040 dark grey, no shadow.
		guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
		// Drawn relative to the panel corner at 8, 20; width 220 minus 16 leaves 204 pixels per
		// line.
		guiGraphics.m_280554_(this.f_96547_, Component.m_237115_("gui.ember_and_icicle.lore_is_aria_father.text"), 8, 20, this.f_97726_ - 16, 4210752);
	}
}
