/*
 * Subscribes on the client only to client setup and queues a task whose body is empty, so it
 * changes no state.
 */
package net.mcreator.emberandicicle.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModCuriosProperties {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the lambda on the main thread after parallel mod setup, which is where
		// non-thread-safe client registration belongs.
		event.enqueueWork(() -> {
		});
	}
}
