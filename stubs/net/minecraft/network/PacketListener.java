// Stand-in for PacketListener (not the real library): skeleton.
package net.minecraft.network;

public interface PacketListener {

}
