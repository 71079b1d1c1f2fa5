// Stand-in for Minecraft's MinecraftServer (not the real game): its one level, players, commands, advancements and registries; tickServer runs one tick in Forge's order.
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private int tickCount;

	/** Host: a server with one level (the overworld) and the data-driven registries (damage types) filled. */
	public MinecraftServer() {
		new DamageSources(registryAccess);
		overworld = new ServerLevel(this, Level.f_46428_);
	}

	public RegistryAccess m_206579_() {
		return registryAccess;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public int m_129921_() {
		return tickCount;
	}

	/** Host: one server tick: ServerTickEvent START, each level's tick, each player's own tick (PlayerTickEvent START/END), ServerTickEvent END. */
	public void tickServer() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// No LevelTickEvent is posted around the level's tick here; Forge posts START and END for
		// each level.
		overworld.tick();
		for (ServerPlayer player : new ArrayList<>(playerList.m_11314_()))
			player.m_9240_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
