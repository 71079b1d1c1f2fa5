// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the real game): a player's connection; what is sent is recorded, nothing travels.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
	/** Every packet sent to this player, in order. */
	public final List<Packet<?>> sent = new ArrayList<>();

	public void m_9829_(Packet<?> packet) {
		sent.add(packet);
	}
}
