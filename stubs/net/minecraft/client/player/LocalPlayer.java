// Stand-in for LocalPlayer (not the real library): skeleton.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {

}
