// Stand-in for Minecraft's Packet (not the real game): a message to the other side; here it only holds its data.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
