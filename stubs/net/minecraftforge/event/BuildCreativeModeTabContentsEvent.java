// Stand-in for Forge's BuildCreativeModeTabContentsEvent (not the real Forge): fills one creative tab.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class BuildCreativeModeTabContentsEvent extends Event {
	/** Posts one event per registered creative tab. */
	public static void postForEachTab(IEventBus bus) {
	}
}
