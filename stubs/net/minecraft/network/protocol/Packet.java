// Stand-in for Packet (not the real library): skeleton.
package net.minecraft.network.protocol;

public interface Packet<T extends net.minecraft.network.PacketListener> {

}
