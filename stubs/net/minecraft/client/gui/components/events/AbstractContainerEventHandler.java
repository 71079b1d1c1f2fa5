// Stand-in for Minecraft's AbstractContainerEventHandler (not the real game): the base of screens; input goes to the screen's own methods here.
package net.minecraft.client.gui.components.events;

/**
 * This is empty here, while the game's class tracks focus and dragging.
 */
public abstract class AbstractContainerEventHandler {
}
