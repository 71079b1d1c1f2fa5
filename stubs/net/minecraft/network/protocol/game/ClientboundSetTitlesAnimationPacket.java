// Stand-in for Minecraft's ClientboundSetTitlesAnimationPacket (not the real game): holds the title fade and stay times in ticks.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientGamePacketListener> {
}
