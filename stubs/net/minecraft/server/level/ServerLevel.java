// Stand-in for ServerLevel (not the real library): skeleton.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {

}
