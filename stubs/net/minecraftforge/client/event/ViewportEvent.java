// Stand-in for ViewportEvent (not the real library): skeleton.
package net.minecraftforge.client.event;

public abstract class ViewportEvent extends net.minecraftforge.eventbus.api.Event {

}
