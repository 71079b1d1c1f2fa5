// Stand-in for ClientboundSetTitlesAnimationPacket (not the real library): skeleton.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitlesAnimationPacket implements net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {

}
