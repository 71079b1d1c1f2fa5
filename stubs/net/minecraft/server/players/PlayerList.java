// Stand-in for PlayerList (not the real library): skeleton.
package net.minecraft.server.players;

public class PlayerList {
	public net.minecraft.server.level.ServerPlayer m_11259_(java.util.UUID id) {
		return null;
	}
}
