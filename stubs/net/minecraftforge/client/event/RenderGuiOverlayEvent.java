// Stand-in for RenderGuiOverlayEvent (not the real library): skeleton.
package net.minecraftforge.client.event;

public abstract class RenderGuiOverlayEvent extends net.minecraftforge.eventbus.api.Event {

}
