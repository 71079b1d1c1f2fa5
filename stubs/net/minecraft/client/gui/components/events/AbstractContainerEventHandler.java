// Stand-in for AbstractContainerEventHandler (not the real library): skeleton.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler {

}
