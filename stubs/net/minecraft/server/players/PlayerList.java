// Stand-in for Minecraft's PlayerList (not the real game): the players on the server, by UUID.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	@Nullable
	public ServerPlayer m_11259_(UUID id) {
		for (ServerPlayer player : players)
			if (player.m_20148_().equals(id))
				return player;
		return null;
	}

	/** Host: the player joins: listed here and added to its level. */
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.m_284548_().m_8834_(player);
	}
}
