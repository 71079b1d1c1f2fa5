// Stand-in for Minecraft's ServerPlayer (not the real game): the server's player: game mode, connection, advancements, respawn point.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_;
	public ServerGamePacketListenerImpl f_8906_;
	@Nullable
	private PlayerAdvancements advancements;
	private ResourceKey<Level> respawnDimension = Level.f_46428_;
	@Nullable
	private BlockPos respawnPosition;
	private boolean respawnForced;

	public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
		super(level, uuid);
		this.f_8924_ = server;
		this.f_8941_ = new ServerPlayerGameMode(this);
		this.f_8906_ = new ServerGamePacketListenerImpl();
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public MinecraftServer m_20194_() {
		return f_8924_;
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.getGameModeName().equals("creative");
	}

	@Override
	public boolean m_5833_() {
		return f_8941_.getGameModeName().equals("spectator");
	}

	public PlayerAdvancements m_8960_() {
		if (advancements == null)
			advancements = new PlayerAdvancements(f_8924_.m_129889_(), this);
		return advancements;
	}

	/** The level's tick of this player (its entity tick): the open menu is synced. The player's own tick is doTick (m_9240_). */
	@Override
	public void m_8119_() {
		// The menu's stillValid check is skipped here, so the menu is not closed as in the game.
		if (f_36095_ != null)
			f_36095_.m_38946_();
	}

	/**
	 * What the connection runs for the player each server tick, after the levels tick: the player's tick, then the move its
	 * client reports (none here: the host sets the position), which touches the blocks stood on and in, as the game's move handler does.
	 */
	public void m_9240_() {
		super.m_8119_();
		if (!m_5833_() && m_6084_())
			m_6478_(MoverType.PLAYER, Vec3.f_82478_);
	}

	public void m_9158_(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		// Forge's PlayerSetSpawnEvent is not posted here, so the change cannot be cancelled.
		if (pos != null) {
			if (sendMessage && !(pos.equals(respawnPosition) && dimension.equals(respawnDimension)))
				m_213846_(Component.m_237115_("block.minecraft.set_spawn"));
			respawnPosition = pos;
			respawnDimension = dimension;
			respawnForced = forced;
		} else {
			respawnPosition = null;
			respawnDimension = Level.f_46428_;
			respawnForced = false;
		}
	}

	@Nullable
	public BlockPos m_8961_() {
		return respawnPosition;
	}

	public ResourceKey<Level> m_8963_() {
		return respawnDimension;
	}

	public boolean m_8964_() {
		return respawnForced;
	}
}
