// Stand-in for Forge's EntityRenderersEvent (not the real Forge): the client's renderer registration events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
	}
}
