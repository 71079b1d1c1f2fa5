// Stand-in for Minecraft's ClientGamePacketListener (not the real game): the client's side of the game connection.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
