// Stand-in for Forge's RenderGuiOverlayEvent (not the real Forge): posted around each GUI overlay as it is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

public abstract class RenderGuiOverlayEvent extends RenderGuiEvent {
	private final NamedGuiOverlay overlay;

	protected RenderGuiOverlayEvent(Window window, GuiGraphics guiGraphics, float partialTick, NamedGuiOverlay overlay) {
		super(window, guiGraphics, partialTick);
		this.overlay = overlay;
	}

	public NamedGuiOverlay getOverlay() {
		return overlay;
	}

	public static class Post extends RenderGuiOverlayEvent {
		public Post(Window window, GuiGraphics guiGraphics, float partialTick, NamedGuiOverlay overlay) {
			super(window, guiGraphics, partialTick, overlay);
		}
	}
}
