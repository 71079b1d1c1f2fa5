// Stand-in for Minecraft's Level (not the real game): a map of block states (air elsewhere) with block entities, scheduled ticks, entities and a clock; sounds, particles and level events are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ExplosionEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_;
	protected final Store store;
	private final ResourceKey<Level> dimension;
	private final RegistryAccess registryAccess;
	private DamageSources damageSources;
	/** Tickers of the block entities, asked from their blocks for this level. */
	private final Map<BlockEntity, Optional<BlockEntityTicker<BlockEntity>>> tickers = new IdentityHashMap<>();
	private int shapeUpdateDepth;
	/** Recorded calls: sounds played, particles added, level events, explosions. */
	public final List<Sound> playedSounds = new ArrayList<>();
	public final List<Particle> addedParticles = new ArrayList<>();
	public final List<LevelEvent> levelEvents = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<EntityEvent> entityEvents = new ArrayList<>();

	public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	/** A particle; for addParticle the count is 1, dx/dy/dz is its speed and speed is 0. */
	public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
	}

	public record EntityEvent(Entity entity, byte id) {
	}

	public record LevelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
	}

	/** What a level holds; a client-side view of a level shares its store. */
	public static class Store implements LevelData {
		public final Map<BlockPos, BlockState> blocks = new HashMap<>();
		public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
		public final List<Entity> entities = new ArrayList<>();
		public final List<ScheduledTick> ticks = new ArrayList<>();
		public long gameTime, tickOrder;
		public Difficulty difficulty = Difficulty.NORMAL;
		public final GameRules gameRules = new GameRules();

		@Override
		public long m_6793_() {
			return gameTime;
		}
	}

	public record ScheduledTick(BlockPos pos, Block block, long due, long order) {
	}

	protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean clientSide, Store store) {
		this.dimension = dimension;
		this.registryAccess = registryAccess;
		this.f_46443_ = clientSide;
		this.store = store;
	}

	/** A client-side view of another level: same blocks, block entities, entities and clock. */
	protected Level(Level viewOf) {
		this(viewOf.dimension, viewOf.registryAccess, true, viewOf.store);
	}

	private static BlockPos key(BlockPos pos) {
		return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}

	public DamageSources m_269111_() {
		if (damageSources == null)
			damageSources = new DamageSources(registryAccess);
		return damageSources;
	}

	@Override
	public LevelData m_6106_() {
		return store;
	}

	public long m_46467_() {
		return store.gameTime;
	}

	public Difficulty m_46791_() {
		return store.difficulty;
	}

	/** Host: sets the difficulty. */
	public void setDifficulty(Difficulty difficulty) {
		store.difficulty = difficulty;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		// Ignores position and time; the game derives this from difficulty, day time, moon phase
		// and the chunk's inhabited time.
		return new DifficultyInstance();
	}

	public GameRules m_46469_() {
		return store.gameRules;
	}

	public int m_141937_() {
		// Fixed for every dimension; the game reads it from the dimension type.
		return -64;
	}

	// ---- blocks

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = store.blocks.get(pos);
		// Unset positions read as air, even outside the build height, where the game returns void
		// air.
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	/**
	 * Sets the state. Flag 1 tells the neighbours, flag 16 skips their shape updates, 64 marks a move.
	 * A client-side view keeps no changes of its own: it shows the server's blocks.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		pos = key(pos);
		BlockState old = m_8055_(pos);
		if (f_46443_ || old == state)
			return false;
		boolean moving = (flags & 64) != 0;
		if (state.m_60795_())
			store.blocks.remove(pos);
		else
			store.blocks.put(pos, state);
		old.m_60753_(this, pos, state, moving);
		if (m_8055_(pos) != state)
			return true;
		state.m_60696_(this, pos, old, moving);
		if (state.m_60734_() instanceof EntityBlock entityBlock && m_8055_(pos) == state) {
			BlockEntity blockEntity = store.blockEntities.get(pos);
			if (blockEntity == null) {
				blockEntity = entityBlock.m_142194_(pos, state);
				if (blockEntity != null)
					m_151523_(blockEntity);
			} else
				blockEntity.m_155250_(state);
		}
		if ((flags & 1) != 0)
			m_46672_(pos, old.m_60734_());
		if ((flags & 16) == 0 && shapeUpdateDepth < 512) {
			shapeUpdateDepth++;
			try {
				for (Direction direction : Direction.values()) {
					BlockPos neighbourPos = pos.m_121945_(direction);
					BlockState neighbour = m_8055_(neighbourPos);
					// A neighbour updated to air is only set here; the game destroys it instead,
					// showing the break effect and dropping its loot.
					BlockState updated = neighbour.m_60728_(opposite(direction), state, this, neighbourPos, pos);
					if (updated != neighbour)
						m_7731_(neighbourPos, updated, flags & ~1);
				}
			} finally {
				shapeUpdateDepth--;
			}
		}
		return true;
	}

	private static Direction opposite(Direction direction) {
		for (Direction d : Direction.values())
			if (d.m_122429_() == -direction.m_122429_() && d.m_122430_() == -direction.m_122430_() && d.m_122431_() == -direction.m_122431_())
				return d;
		return direction;
	}

	/** Tells the six neighbours that the block at pos changed. */
	public void m_46672_(BlockPos pos, Block from) {
		// Told in Direction.values() order; the game goes west, east, down, up, north, south and
		// first posts Forge's cancellable NeighborNotifyEvent.
		for (Direction direction : Direction.values()) {
			BlockPos neighbourPos = pos.m_121945_(direction);
			m_8055_(neighbourPos).m_60690_(this, neighbourPos, from, pos, false);
		}
	}

	/** Tells the four horizontal neighbours (comparators) that the block's data changed. */
	public void m_46717_(BlockPos pos, Block from) {
		// All four are told here; the game tells only comparators, including one just past a
		// redstone-conducting block.
		for (Direction direction : Direction.values())
			if (direction.m_122430_() == 0) {
				BlockPos neighbourPos = pos.m_121945_(direction);
				m_8055_(neighbourPos).m_60690_(this, neighbourPos, from, pos, false);
			}
	}

	public boolean m_7471_(BlockPos pos, boolean moving) {
		// Always leaves air, here and in m_46961_; the game leaves a waterlogged block's fluid
		// behind.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (moving ? 64 : 0));
	}

	/** Breaks the block with its break effect; drops its loot when asked. */
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		m_46796_(2001, pos, Block.m_49956_(state));
		if (drop)
			Block.m_49892_(state, this, pos, m_7702_(pos));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		// Returns even a removed entry and creates none; the game discards a removed one as null
		// and creates a missing one the block should have.
		return store.blockEntities.get(pos);
	}

	/** Host: the block entities in the level. */
	public Collection<BlockEntity> blockEntities() {
		return store.blockEntities.values();
	}

	public void m_151523_(BlockEntity blockEntity) {
		BlockPos pos = key(blockEntity.m_58899_());
		// Stored whatever block stands there, removed mark kept; the game stores it only if that
		// block has a block entity, clearing the mark.
		BlockEntity old = store.blockEntities.put(pos, blockEntity);
		if (old != null && old != blockEntity)
			old.m_7651_();
		blockEntity.m_142339_(this);
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity old = store.blockEntities.remove(pos);
		if (old != null)
			old.m_7651_();
	}

	/** Schedules a tick of the block; the client side schedules none. */
	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		if (f_46443_)
			return;
		BlockPos at = key(pos);
		if (store.ticks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block))
			store.ticks.add(new ScheduledTick(at, block, store.gameTime + delay, store.tickOrder++));
	}

	/** Host: runs each block entity's ticker for this level (the blocks' getTicker decide which side). */
	@SuppressWarnings("unchecked")
	public void tickBlockEntities() {
		tickers.keySet().retainAll(store.blockEntities.values());
		for (BlockEntity blockEntity : new ArrayList<>(store.blockEntities.values())) {
			if (blockEntity.m_58901_())
				continue;
			BlockState state = m_8055_(blockEntity.m_58899_());
			Optional<BlockEntityTicker<BlockEntity>> ticker = tickers.computeIfAbsent(blockEntity, be -> Optional.ofNullable(state.m_60734_() instanceof EntityBlock block ? (BlockEntityTicker<BlockEntity>) block.m_142354_(this, state, be.m_58903_()) : null));
			ticker.ifPresent(t -> t.m_155252_(this, blockEntity.m_58899_(), state, blockEntity));
		}
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = m_141937_();
		for (Map.Entry<BlockPos, BlockState> entry : store.blocks.entrySet()) {
			BlockPos pos = entry.getKey();
			if (pos.m_123341_() == x && pos.m_123343_() == z && pos.m_123342_() + 1 > top && type.test(this, pos, entry.getValue()))
				top = pos.m_123342_() + 1;
		}
		return top;
	}

	// ---- entities

	/** Adds the entity unless this is the client side or EntityJoinLevelEvent is cancelled. */
	public boolean m_7967_(Entity entity) {
		if (f_46443_ || entity.m_213877_() || store.entities.contains(entity))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)))
			return false;
		store.entities.add(entity);
		return true;
	}

	/** Host: the entities in the level, removed ones left out. */
	public List<Entity> entities() {
		return store.entities.stream().filter(e -> !e.m_213877_()).toList();
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : store.entities)
			if (type.isInstance(entity) && !entity.m_213877_() && intersects(entity.m_20191_(), box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, entity -> !entity.m_5833_());
	}

	public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
		// Spectators are kept; the game's two-argument form leaves them out.
		return m_6443_(Entity.class, box, entity -> entity != except);
	}

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : store.entities)
			if (entity instanceof Player player && !player.m_213877_())
				players.add(player);
		return players;
	}

	@Nullable
	public Player m_46003_(UUID id) {
		for (Player player : m_6907_())
			if (player.m_20148_().equals(id))
				return player;
		return null;
	}

	@Nullable
	public Player m_45930_(Entity from, double distance) {
		Player nearest = null;
		double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
		for (Player player : m_6907_()) {
			double d = player.m_20275_(from.m_20185_(), from.m_20186_(), from.m_20189_());
			if (!player.m_5833_() && d < best) {
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}

	/** True when the entity's box overlaps no block collision shape. */
	public boolean m_45786_(Entity entity) {
		// Only blocks count here; the game also checks collidable entities and the world border.
		return m_45756_(entity, entity.m_20191_());
	}

	public boolean m_45756_(@Nullable Entity entity, AABB box) {
		// Only cells the box covers are read, so a fence shape rising from below is missed; the
		// game looks one cell further out.
		for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
			for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
				for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					for (AABB b : m_8055_(pos).m_60812_(this, pos).m_83299_())
						if (intersects(new AABB(b.f_82288_ + x, b.f_82289_ + y, b.f_82290_ + z, b.f_82291_ + x, b.f_82292_ + y, b.f_82293_ + z), box))
							return false;
				}
		return true;
	}

	private static boolean intersects(AABB a, AABB b) {
		return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_ && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
	}

	// ---- recorded effects

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		addedParticles.add(new Particle(particle, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0));
	}

	public void m_46796_(int type, BlockPos pos, int data) {
		m_5898_(null, type, pos, data);
	}

	public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
		levelEvents.add(new LevelEvent(player, type, key(pos), data));
	}

	/** Records an entity event (the game sends it to the clients, which react in handleEntityEvent). */
	public void m_7605_(Entity entity, byte id) {
		entityEvents.add(new EntityEvent(entity, id));
	}

	/** Explodes: posts ExplosionEvent.Start (cancel stops it), then hurts, pushes and breaks blocks, unless NONE or a MOB explosion the mob-griefing question denies. */
	public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		// BLOCK and TNT always break here, and all broken blocks drop loot; the game applies the
		// explosion drop-decay game rules.
		boolean breaks = interaction == ExplosionInteraction.MOB ? net.minecraftforge.event.ForgeEventFactory.getMobGriefingEvent(this, source) : interaction != ExplosionInteraction.NONE;
		Explosion explosion = new Explosion(this, source, x, y, z, radius, breaks);
		if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(this, explosion)))
			return explosion;
		explosions.add(explosion);
		explosion.m_46061_();
		explosion.m_46075_(true);
		return explosion;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}
}
