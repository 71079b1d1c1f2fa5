// Stand-in for Screen (not the real library): skeleton.
package net.minecraft.client.gui.screens;

public abstract class Screen extends net.minecraft.client.gui.components.events.AbstractContainerEventHandler {

}
