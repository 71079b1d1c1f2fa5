/*
 * Registers a client-only double-jump key mapping with default key code 32. On the rising edge of
 * a press, the mapping sends a message to the server and runs the same press action locally for
 * the client player. A client-tick listener polls the mapping while the client's screen field is
 * null.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.EmberAndIcicleMod;
import net.mcreator.emberandicicle.network.WandererDoubleJumpKeyMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModKeyMappings {
	public static final KeyMapping WANDERER_DOUBLE_JUMP_KEY = new KeyMapping("key.ember_and_icicle.wanderer_double_jump_key", 32, "key.categories.misc") {
		// Holds the key state from the previous call, so that only a released-to-pressed
		// transition fires and holding the key sends nothing further.
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				// The two zero arguments are passed unchanged both to the packet and to the local
				// call below.
				EmberAndIcicleMod.PACKET_HANDLER.sendToServer(new WandererDoubleJumpKeyMessage(0, 0));
				// This runs the action on the client as well as on the server, so the local player
				// gets the same effect without waiting for a reply.
				WandererDoubleJumpKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			// The state is updated after the check, so the next call compares against this one.
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(WANDERER_DOUBLE_JUMP_KEY);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				WANDERER_DOUBLE_JUMP_KEY.m_90859_();
			}
		}
	}
}
