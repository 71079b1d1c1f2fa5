// Stand-in for ClientboundBlockEntityDataPacket (not the real library): skeleton.
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket implements net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {

}
