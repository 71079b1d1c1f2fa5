// Stand-in for FriendlyByteBuf (not the real library): skeleton.
package net.minecraft.network;

public class FriendlyByteBuf {
}
