// Stand-in for Minecraft's Screen (not the real game): a GUI screen with its title, size and key handling.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler {
	protected final Component f_96539_; // title
	protected Minecraft f_96541_; // minecraft
	protected Font f_96547_; // font
	public int f_96543_, f_96544_; // width, height

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) { // init
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_7856_();
	}

	protected void m_7856_() { // init
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
	}

	public void m_280273_(GuiGraphics guiGraphics) { // renderBackground: the dimmed world behind the screen
		guiGraphics.m_280024_(0, 0, f_96543_, f_96544_, -1072689136, -804253680);
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) { // keyPressed
		// Only Escape is handled here; Minecraft's Screen also moves focus with Tab and the arrow
		// keys.
		if (keyCode == 256 && m_6913_()) {
			m_7379_();
			return true;
		}
		return false;
	}

	public boolean m_6913_() { // shouldCloseOnEsc
		return true;
	}

	public void m_7379_() { // onClose
		f_96541_.m_91152_(null);
	}

	public void m_7861_() { // removed
	}

	public void m_86600_() { // tick
	}

	public static boolean m_96637_() { // hasShiftDown
		var keys = Minecraft.m_91087_().m_91268_().keysDown;
		return keys.contains(340) || keys.contains(344);
	}
}
