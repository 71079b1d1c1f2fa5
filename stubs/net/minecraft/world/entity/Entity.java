// Stand-in for Minecraft's Entity (not the real game): position, motion, rotation, box, fire, fall, removal, synced and persistent data, save/load.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public abstract class Entity implements CommandSource {
	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;
	}

	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private final Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID f_19820_ = UUID.randomUUID();
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private AABB bb;
	private float yRot;
	private float xRot;
	private boolean onGround;
	private int remainingFireTicks;
	private EntityDimensions dimensions;
	private float eyeHeight;
	private Pose pose = Pose.STANDING;
	@Nullable
	private RemovalReason removalReason;
	private CompoundTag persistentData;
	private final Set<String> tags = new HashSet<>();
	private float maxUpStep = 0.6F;
	private float walkDist;
	private boolean noGravity;
	private boolean inTick;
	private boolean silent;
	private boolean invulnerable;
	private boolean shiftKeyDown;
	private boolean sprinting;
	public double f_19854_, f_19855_, f_19856_;
	public float f_19859_, f_19860_;
	public boolean f_19862_, f_19863_;
	public boolean f_19864_;
	public boolean f_19812_;
	public boolean f_19811_;
	public boolean f_19794_;
	public float f_19789_;
	public int f_19797_;
	public int f_19802_;
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;

	/**
	 * Forge posts EntityEvent.EntityConstructing from Minecraft's constructor; this stub posts no
	 * event.
	 */
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.m_20680_();
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
		this.m_6034_(0.0, 0.0, 0.0);
		this.eyeHeight = m_6380_(Pose.STANDING, dimensions);
		// The level's damage sources also put the damage types into its registry access, which code reads directly.
		level.m_269111_();
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	/**
	 * Empty in this stub; in Minecraft a change of the synced pose arrives here and refreshes the
	 * dimensions.
	 */
	public void m_7350_(EntityDataAccessor<?> key) {
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return f_19820_;
	}

	public void m_20084_(UUID uuid) {
		this.f_19820_ = uuid;
	}

	public String m_20149_() {
		return f_19820_.toString();
	}

	public String m_6302_() {
		return m_20149_();
	}

	public Component m_7755_() {
		return Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	// ---- ticking

	public void m_8119_() {
		boolean outer = beginTick();
		m_6075_();
		endTick(outer);
	}

	/** What the level does before an entity's tick: remember the old position and rotation, count the tick. Only the outermost tick call does it. */
	protected final boolean beginTick() {
		if (inTick)
			return false;
		inTick = true;
		f_19854_ = m_20185_();
		f_19855_ = m_20186_();
		f_19856_ = m_20189_();
		f_19859_ = yRot;
		f_19860_ = xRot;
		++f_19797_;
		return true;
	}

	protected final void endTick(boolean outer) {
		if (outer)
			inTick = false;
	}

	/** baseTick: burning costs 1 health a second, lava sets on fire and hurts by 4; far below the world the entity goes. */
	public void m_6075_() {
		// Minecraft puts fire out in water or rain and burns fire off a fire-immune entity four
		// ticks at a time; here only this one-tick countdown ends burning, fire-immune or not.
		if (!level.m_5776_() && remainingFireTicks > 0 && remainingFireTicks-- % 20 == 0 && !m_5825_() && !m_20077_())
			m_6469_(m_269291_().m_269387_(), 1.0F);
		if (m_20077_() && !m_5825_() && !level.m_5776_()) {
			m_20254_(15);
			m_6469_(m_269291_().m_269318_(), 4.0F);
		}
		if (m_20186_() < level.m_141937_() - 64)
			m_146870_();
	}

	/**
	 * Only the block at the feet counts, so unlike Minecraft's fluid checks over the whole box,
	 * fluid higher up the body or in a waterlogged block goes unnoticed.
	 */
	private boolean inBlock(net.minecraft.world.level.block.Block block) {
		return level.m_8055_(m_20183_()).m_60734_() == block;
	}

	// ---- position, motion, rotation

	public Vec3 m_20182_() {
		return position;
	}

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public double m_20188_() {
		return position.f_82480_ + eyeHeight;
	}

	public double m_20227_(double fraction) {
		return position.f_82480_ + dimensions.f_20378_ * fraction;
	}

	public double m_20187_() {
		return m_20227_(f_19796_.m_188500_());
	}

	public double m_20165_(double fraction) {
		return position.f_82479_ + dimensions.f_20377_ * fraction;
	}

	public double m_20208_(double scale) {
		return m_20165_((2.0 * f_19796_.m_188500_() - 1.0) * scale);
	}

	public double m_20246_(double fraction) {
		return position.f_82481_ + dimensions.f_20377_ * fraction;
	}

	public double m_20262_(double scale) {
		return m_20246_((2.0 * f_19796_.m_188500_() - 1.0) * scale);
	}

	public Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
	}

	public void m_20343_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		m_20343_(x, y, z);
		bb = dimensions.m_20393_(x, y, z);
	}

	public void m_146884_(Vec3 pos) {
		m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		f_19859_ = this.yRot;
		f_19860_ = this.xRot;
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public void m_5997_(double x, double y, double z) {
		m_20256_(deltaMovement.m_82520_(x, y, z));
		f_19812_ = true;
	}

	public void m_5834_() {
		f_19864_ = true;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = xRot;
	}

	public Direction m_6350_() {
		return new Direction[] { Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST }[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}

	public void m_5616_(float yHeadRot) {
	}

	public float m_5675_(float partialTicks) {
		return partialTicks == 1.0F ? yRot : f_19859_ + (yRot - f_19859_) * partialTicks;
	}

	public float m_5686_(float partialTicks) {
		return partialTicks == 1.0F ? xRot : f_19860_ + (xRot - f_19860_) * partialTicks;
	}

	public Vec3 m_20252_(float partialTicks) {
		return m_20171_(m_5686_(partialTicks), m_5675_(partialTicks));
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	protected final Vec3 m_20171_(float xRot, float yRot) {
		float pitch = xRot * ((float) Math.PI / 180F);
		float yaw = -yRot * ((float) Math.PI / 180F);
		float cosYaw = (float) Math.cos(yaw), sinYaw = (float) Math.sin(yaw);
		float cosPitch = (float) Math.cos(pitch), sinPitch = (float) Math.sin(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
		double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		m_146926_(wrapDegrees((float) (-(Math.atan2(dy, horizontal) * 180.0 / Math.PI))));
		m_146922_(wrapDegrees((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F));
		m_5616_(yRot);
		f_19860_ = xRot;
		f_19859_ = yRot;
	}

	private static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F)
			wrapped -= 360.0F;
		if (wrapped < -180.0F)
			wrapped += 360.0F;
		return wrapped;
	}

	/** Moves by the motion through the block column under the entity's centre: walls stop it (or it steps up), falling stops on a block's top. */
	public void m_6478_(MoverType mover, Vec3 motion) {
		if (f_19794_) {
			m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
			return;
		}
		// Unlike Minecraft, which tests the whole box against every shape it overlaps, only the
		// column under the centre is tested, upward motion never meets a ceiling, and a wall
		// zeroes both horizontal components rather than the blocked axis alone.
		double x = m_20185_() + motion.f_82479_, y = m_20186_(), z = m_20189_() + motion.f_82481_;
		double wall = highestTop(x, y, z, y + m_20206_(), Double.MAX_VALUE);
		f_19862_ = wall > y + 1.0E-7 && !(onGround && wall - y <= maxUpStep && Double.isNaN(highestTop(x, wall, z, wall + m_20206_(), Double.MAX_VALUE)));
		if (f_19862_) {
			x = m_20185_();
			z = m_20189_();
			deltaMovement = new Vec3(0.0, deltaMovement.f_82480_, 0.0);
		} else if (wall > y)
			y = wall;
		double newY = y + motion.f_82480_;
		boolean landed = false;
		if (motion.f_82480_ <= 0.0) {
			double top = highestTop(x, newY - 1.0, z, y + 1.0E-7, y + 1.0E-7);
			if (top >= newY) {
				newY = top;
				landed = true;
			}
		}
		f_19863_ = landed;
		onGround = landed;
		m_6034_(x, newY, z);
		if (landed)
			deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_);
		// the block just under the feet is stepped on; a step sounds every block walked
		BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 1.0E-3, m_20189_());
		BlockState belowState = level.m_8055_(below);
		m_7840_(motion.f_82480_, onGround, belowState, below);
		if (onGround && !m_6047_()) {
			belowState.m_60734_().m_141947_(level, below, belowState, this);
			walkDist += (float) Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
			if (walkDist >= 1.0F && !belowState.m_60795_()) {
				walkDist = 0.0F;
				m_7355_(below, belowState);
			}
		}
		checkInsideBlocks();
	}

	/** The highest collision-shape top, at most cap, among the blocks at (x, z) from fromY up to below toY; NaN if none. */
	private double highestTop(double x, double fromY, double z, double toY, double cap) {
		double best = Double.NaN;
		int bx = (int) Math.floor(x), bz = (int) Math.floor(z);
		for (int by = (int) Math.floor(fromY); by < toY; ++by) {
			BlockPos pos = new BlockPos(bx, by, bz);
			var shape = level.m_8055_(pos).m_60812_(level, pos);
			if (!shape.m_83281_()) {
				double top = by + shape.m_83297_(Direction.Axis.Y);
				if (top <= cap && !(top <= best))
					best = top;
			}
		}
		return best;
	}

	private void checkInsideBlocks() {
		AABB box = m_20191_().m_82400_(-1.0E-7);
		BlockPos from = BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), to = BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_);
		for (BlockPos pos : BlockPos.m_121940_(from, to)) {
			BlockState state = level.m_8055_(pos);
			if (!state.m_60795_())
				state.m_60734_().m_7892_(state, level, pos.m_7949_(), this);
		}
	}

	public void m_274367_(float height) {
		maxUpStep = height;
	}

	/** The spawn message sent to clients (Forge's spawn message here). */
	public Packet<ClientGamePacketListener> m_5654_() {
		return new PlayMessages.SpawnEntity(this);
	}

	protected void m_7355_(BlockPos pos, BlockState state) {
		SoundType sound = state.m_60827_();
		m_5496_(sound.m_56776_(), sound.m_56773_(), sound.m_56774_());
	}

	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
		if (onGround) {
			if (f_19789_ > 0.0F)
				state.m_60734_().m_142072_(level, state, pos, this, f_19789_);
			m_183634_();
		} else if (y < 0.0) {
			f_19789_ -= (float) y;
		}
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	public void m_183634_() {
		f_19789_ = 0.0F;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public boolean m_20069_() {
		return inBlock(Blocks.f_49990_);
	}

	public boolean m_20077_() {
		return inBlock(Blocks.f_49991_);
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_6087_() {
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	/** push: two overlapping entities move apart, each by 0.05 a tick along the line between them. */
	public void m_7334_(Entity other) {
		// Minecraft scales this push by the distance between the two and skips pairs closer than
		// 0.01 or without physics; here each call adds 0.05 along the direction.
		Vec3 d = new Vec3(other.m_20185_() - m_20185_(), 0.0, other.m_20189_() - m_20189_()).m_82541_().m_82490_(0.05);
		m_5997_(-d.f_82479_, 0.0, -d.f_82481_);
		other.m_5997_(d.f_82479_, 0.0, d.f_82481_);
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** checkDespawn: the level calls it before ticking the entity (Mob removes itself when far from players). */
	public void m_6043_() {
	}

	public boolean m_6097_() {
		return true;
	}

	public boolean m_6128_() {
		return false;
	}

	// ---- size

	public AABB m_20191_() {
		return bb;
	}

	public float m_20205_() {
		return dimensions.f_20377_;
	}

	public float m_20206_() {
		return dimensions.f_20378_;
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.m_20680_();
	}

	public void m_6210_() {
		// Forge posts EntityEvent.Size here in Minecraft; this stub sets the dimensions without an
		// event.
		dimensions = m_6972_(pose);
		eyeHeight = m_6380_(pose, dimensions);
		m_6034_(m_20185_(), m_20186_(), m_20189_());
	}

	protected float m_6380_(Pose pose, EntityDimensions dimensions) {
		return dimensions.f_20378_ * 0.85F;
	}

	public final float m_20192_() {
		return eyeHeight;
	}

	public void m_20124_(Pose pose) {
		// A plain field here rather than Minecraft's synced pose, so setting it changes neither
		// size nor eye height until the dimensions are refreshed.
		this.pose = pose;
	}

	// ---- distances

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public double m_20280_(Entity other) {
		return m_20238_(other.m_20182_());
	}

	public double m_20238_(Vec3 v) {
		return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public double m_20275_(double x, double y, double z) {
		double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	// ---- fire, damage, life

	public void m_20254_(int seconds) {
		// Minecraft shortens a living entity's burn by its Fire Protection; here every entity gets
		// the full seconds times 20 ticks.
		int ticks = seconds * 20;
		if (remainingFireTicks < ticks)
			remainingFireTicks = ticks;
	}

	public int m_20094_() {
		return remainingFireTicks;
	}

	public boolean m_6060_() {
		return !m_5825_() && remainingFireTicks > 0;
	}

	public boolean m_5825_() {
		return type.m_20672_();
	}

	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source))
			return false;
		m_5834_();
		return false;
	}

	public boolean m_6673_(DamageSource source) {
		return m_213877_() || invulnerable && !source.m_276093_(DamageTypes.f_268724_) && !source.m_7986_() || m_5825_() && DamageSources.isFire(source);
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public boolean m_6084_() {
		return !m_213877_();
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	// ---- flags

	public boolean m_20067_() {
		return silent;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public void m_6842_(boolean invisible) { // setInvisible: nothing here reads it
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean m_6047_() {
		return shiftKeyDown;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_5833_() {
		return false;
	}

	public boolean m_20049_(String tag) {
		// Minecraft refuses new tags once an entity has 1024; this stub has no limit.
		return tags.add(tag);
	}

	public boolean m_20137_(String tag) {
		return tags.remove(tag);
	}

	/** Forge: data kept with the entity across saves ("ForgeData"). */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// ---- sound, drops, commands

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!m_20067_())
			level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
	}

	@Nullable
	public ItemEntity m_19983_(ItemStack stack) {
		return m_5552_(stack, 0.0F);
	}

	@Nullable
	public ItemEntity m_5552_(ItemStack stack, float yOffset) {
		if (stack.m_41619_() || level.m_5776_())
			return null;
		ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
		item.m_32010_(10);
		// Forge puts the item in the entity's drop capture list while one is active, as during
		// death; this stub always adds it to the level at once.
		level.m_7967_(item);
		return item;
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), new Vec2(xRot, yRot), level instanceof ServerLevel serverLevel ? serverLevel : null, m_20310_(), m_6302_(), m_5446_(), level.m_7654_(), this);
	}

	protected int m_20310_() {
		return 0;
	}

	@Override
	public void m_213846_(Component message) {
	}

	// ---- save and load

	public CompoundTag m_20240_(CompoundTag tag) {
		// The layout differs from Minecraft's: position, motion and rotation use separate keys
		// instead of the Pos, Motion and Rotation lists, and tags are one newline-joined string,
		// so a tag holding a newline loads back as several.
		tag.m_128347_("PosX", m_20185_());
		tag.m_128347_("PosY", m_20186_());
		tag.m_128347_("PosZ", m_20189_());
		tag.m_128347_("MotionX", deltaMovement.f_82479_);
		tag.m_128347_("MotionY", deltaMovement.f_82480_);
		tag.m_128347_("MotionZ", deltaMovement.f_82481_);
		tag.m_128350_("YRot", yRot);
		tag.m_128350_("XRot", xRot);
		tag.m_128350_("FallDistance", f_19789_);
		tag.m_128376_("Fire", (short) remainingFireTicks);
		tag.m_128379_("OnGround", onGround);
		tag.m_128379_("Invulnerable", invulnerable);
		tag.m_128362_("UUID", f_19820_);
		if (silent)
			tag.m_128379_("Silent", true);
		if (noGravity)
			tag.m_128379_("NoGravity", true);
		if (!tags.isEmpty())
			tag.m_128359_("Tags", String.join("\n", tags));
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		m_20256_(new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ")));
		m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
		f_19789_ = tag.m_128457_("FallDistance");
		remainingFireTicks = tag.m_128448_("Fire");
		onGround = tag.m_128471_("OnGround");
		invulnerable = tag.m_128471_("Invulnerable");
		if (tag.m_128403_("UUID"))
			f_19820_ = tag.m_128342_("UUID");
		silent = tag.m_128471_("Silent");
		noGravity = tag.m_128471_("NoGravity");
		tags.clear();
		if (!tag.m_128461_("Tags").isEmpty())
			tags.addAll(java.util.List.of(tag.m_128461_("Tags").split("\n")));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		m_7378_(tag);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + "] at " + position;
	}
}
