// Stand-in for Minecraft's ServerLevel (not the real game): the server's level; ticks its entities, block entities, scheduled and random block ticks, and records sent particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final StructureManager structureManager = new StructureManager();
	/** Recorded sendParticles calls. */
	public final List<Particle> sentParticles = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, server.m_206579_(), false, new Store());
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public StructureManager m_215010_() {
		return structureManager;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Player player : super.m_6907_())
			if (player instanceof ServerPlayer serverPlayer)
				players.add(serverPlayer);
		return players;
	}

	@Nullable
	public Entity m_8791_(UUID id) {
		for (Entity entity : entities())
			if (entity.m_20148_().equals(id))
				return entity;
		return null;
	}

	/** Adds a player joining the level (posts EntityJoinLevelEvent like any entity). */
	public void m_8834_(ServerPlayer player) {
		m_7967_(player);
	}

	/** Records the particles; returns how many players they were sent to. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sentParticles.add(new Particle(particle, x, y, z, count, dx, dy, dz, speed));
		// Every player in the level is counted here; the game sends only to players within 32
		// blocks.
		return m_6907_().size();
	}

	/** Host: one level tick: the clock, then each entity's despawn check and tick, block entities, due scheduled ticks, random ticks. */
	public void tick() {
		// The game runs scheduled and random block ticks before entities and block entities; here
		// they come after.
		store.gameTime++;
		for (Entity entity : new ArrayList<>(store.entities)) {
			if (!entity.m_213877_())
				entity.m_6043_();
			if (!entity.m_213877_())
				entity.m_8119_();
		}
		store.entities.removeIf(Entity::m_213877_);
		tickBlockEntities();
		List<ScheduledTick> due = new ArrayList<>();
		for (ScheduledTick tick : store.ticks)
			if (tick.due() <= store.gameTime)
				due.add(tick);
		store.ticks.removeAll(due);
		due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order));
		for (ScheduledTick tick : due) {
			BlockState state = m_8055_(tick.pos());
			if (state.m_60713_(tick.block()))
				state.m_222963_(this, tick.pos(), f_46441_);
		}
		// Each randomly ticking block gets a random tick 3 times in 4096 ticks on average, as with the game's default rate.
		for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(store.blocks.entrySet()))
			if (entry.getValue().m_60823_() && f_46441_.m_188503_(4096) < 3 && m_8055_(entry.getKey()) == entry.getValue())
				entry.getValue().m_222972_(this, entry.getKey(), f_46441_);
	}
}
