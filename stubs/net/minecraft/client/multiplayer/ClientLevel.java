// Stand-in for ClientLevel (not the real library): skeleton.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {

}
