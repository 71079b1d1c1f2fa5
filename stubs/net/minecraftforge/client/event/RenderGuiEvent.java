// Stand-in for RenderGuiEvent (not the real library): skeleton.
package net.minecraftforge.client.event;

public abstract class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {

}
