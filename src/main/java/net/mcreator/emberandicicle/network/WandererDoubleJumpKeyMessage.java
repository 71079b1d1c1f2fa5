/*
 * Network packet holding two ints, an action type and a press duration. encode and decode move it
 * to and from the buffer, and handler queues pressAction on the receiving thread. The class
 * registers itself with the mod's channel during common setup.
 */
package net.mcreator.emberandicicle.network;

import java.util.function.Supplier;

import net.mcreator.emberandicicle.EmberAndIcicleMod;
import net.mcreator.emberandicicle.procedures.WandererDoubleJumpKeyOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the Wanderer double-jump key goes down; the server runs the jump for
 * the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WandererDoubleJumpKeyMessage {
	/**
	 * Both fields are sent as plain ints, four bytes each.
	 */
	private final int type, pressedms;

	public WandererDoubleJumpKeyMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The write order, type then pressedms, must match the read order in decode.
	 */
	public static void encode(WandererDoubleJumpKeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * Java evaluates the arguments left to right, so the first int read becomes type.
	 */
	public static WandererDoubleJumpKeyMessage decode(FriendlyByteBuf buffer) {
		return new WandererDoubleJumpKeyMessage(buffer.readInt(), buffer.readInt());
	}

	public static void handler(WandererDoubleJumpKeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued rather than run now, so the procedure runs on the game thread and not
		// on the network thread; the sender is the player the packet came from.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/** Type 0 is the key press; the procedure checks the boots, the air state and the cooldown. */
	public static void pressAction(Player entity, int type, int pressedms) {
		// The sender is null when no player is attached, for example on a packet the client
		// received, so nothing runs then; other types are ignored.
		if (entity != null && type == 0)
			WandererDoubleJumpKeyOnKeyPressedProcedure.execute(entity.m_9236_(), entity);
	}

	/**
	 * Registration at common setup, so the message exists on both sides before any packet is sent.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		EmberAndIcicleMod.addNetworkMessage(WandererDoubleJumpKeyMessage.class, WandererDoubleJumpKeyMessage::encode, WandererDoubleJumpKeyMessage::decode,
				WandererDoubleJumpKeyMessage::handler);
	}
}
