// Stand-in for ClientboundSetTitleTextPacket (not the real library): skeleton.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitleTextPacket implements net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {

}
