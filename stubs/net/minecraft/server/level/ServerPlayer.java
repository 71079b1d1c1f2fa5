// Stand-in for ServerPlayer (not the real library): skeleton.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {

}
