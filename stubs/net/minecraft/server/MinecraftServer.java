// Stand-in for MinecraftServer (not the real library): skeleton.
package net.minecraft.server;

public class MinecraftServer {
	public net.minecraft.server.players.PlayerList m_6846_() {
		return null;
	}
}
