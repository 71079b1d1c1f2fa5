// Stand-in for ClientboundSetSubtitleTextPacket (not the real library): skeleton.
package net.minecraft.network.protocol.game;

public class ClientboundSetSubtitleTextPacket implements net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {

}
