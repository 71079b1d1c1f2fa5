// Stand-in for ClientGamePacketListener (not the real library): skeleton.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener extends net.minecraft.network.PacketListener {

}
