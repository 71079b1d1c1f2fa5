// Stand-in for Minecraft's Mob (not the real game): target, goal and target selectors run in the server AI step, straight-line navigation, move/look controls, persistence, restriction, melee attack, finalizeSpawn, Forge's spawn-cancelled mark.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected MoveControl f_21342_;
	protected LookControl lookControl;
	protected PathNavigation navigation;
	protected int f_21364_;
	@Nullable
	private LivingEntity target;
	private boolean noAi, persistenceRequired, spawnCancelled;
	private BlockPos restrictCenter = BlockPos.f_121853_;
	private float restrictRadius = -1.0F;
	private int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21342_ = new MoveControl(this);
		this.lookControl = new LookControl(this);
		this.navigation = this.m_6037_(level);
		if (level != null && !level.m_5776_())
			this.m_8099_();
	}

	// createMobAttributes
	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	// registerGoals
	protected void m_8099_() {
	}

	// createNavigation
	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation m_21573_() {
		return this.navigation;
	}

	public MoveControl m_21566_() {
		return this.f_21342_;
	}

	public LookControl m_21563_() {
		return this.lookControl;
	}

	@Nullable
	public LivingEntity m_5448_() {
		return this.target;
	}

	public void m_6710_(@Nullable LivingEntity target) {
		this.target = target;
	}

	// setNoAi / isNoAi
	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	// setPersistenceRequired / isPersistenceRequired
	public void m_21530_() {
		this.persistenceRequired = true;
	}

	// removeWhenFarAway
	public boolean m_6785_(double distanceToClosestPlayerSqr) {
		return true;
	}

	// shouldDespawnInPeaceful
	protected boolean m_8028_() {
		return false;
	}

	// checkDespawn: peaceful removes hostile mobs; otherwise an unpersistent mob farther than 128 blocks from every player goes if removeWhenFarAway agrees
	@Override
	public void m_6043_() {
		if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
			this.m_146870_();
			return;
		}
		if (this.persistenceRequired)
			return;
		double best = Double.MAX_VALUE;
		for (Player p : this.m_9236_().m_6907_())
			best = Math.min(best, p.m_20280_(this));
		// The game also despawns idle mobs at random beyond 32 blocks; this stub removes a mob
		// only past 128.
		if (best != Double.MAX_VALUE && best > 128.0 * 128.0 && this.m_6785_(best))
			this.m_146870_();
	}

	// restrictTo / clearRestriction / hasRestriction / isWithinRestriction
	public void m_21446_(BlockPos center, int radius) {
		this.restrictCenter = center;
		this.restrictRadius = radius;
	}

	public void m_147271_() {
		this.restrictRadius = -1.0F;
	}

	public boolean m_21536_() {
		return this.restrictRadius != -1.0F;
	}

	public boolean m_21444_(BlockPos pos) {
		return !this.m_21536_() || this.restrictCenter.m_123331_(pos) < (double) (this.restrictRadius * this.restrictRadius);
	}

	// lookAt(entity, maxYRot, maxXRot): turns the body toward the entity's eyes at once, limited per call
	public void m_21391_(Entity e, float maxYRot, float maxXRot) {
		double dx = e.m_20185_() - this.m_20185_(), dz = e.m_20189_() - this.m_20189_();
		double dy = e.m_20188_() - this.m_20188_();
		double h = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
		float pitch = (float) -(Math.atan2(dy, h) * (180.0 / Math.PI));
		this.m_146926_(turn(this.m_146909_(), pitch, maxXRot));
		this.m_146922_(turn(this.m_146908_(), yaw, maxYRot));
	}

	private static float turn(float from, float to, float max) {
		float d = net.minecraft.util.Mth.m_14177_(to - from);
		return from + Math.max(-max, Math.min(max, d));
	}

	// serverAiStep: target goals, goals, navigation, then the controls; nothing when the mob has no AI
	@Override
	protected void m_6140_() {
		if (this.noAi)
			return;
		this.f_21346_.m_25373_();
		this.f_21345_.m_25373_();
		this.navigation.m_7638_();
		this.f_21342_.m_8126_();
		this.lookControl.m_8128_();
	}

	// travel: a mob without AI does not move (no walking, no falling)
	@Override
	public void m_7023_(Vec3 input) {
		if (!this.noAi)
			super.m_7023_(input);
	}

	// baseTick: plays the ambient sound once every ambient sound interval
	@Override
	public void m_6075_() {
		super.m_6075_();
		// The game plays the sound at random, more likely as time passes; here it plays exactly
		// once per interval.
		if (this.m_6084_() && ++this.ambientSoundTime >= this.m_8100_()) {
			this.ambientSoundTime = 0;
			SoundEvent s = this.m_7515_();
			if (s != null)
				this.m_5496_(s, this.m_6121_(), this.m_6100_());
		}
	}

	// getAmbientSound / getAmbientSoundInterval
	@Nullable
	protected SoundEvent m_7515_() {
		return null;
	}

	public int m_8100_() {
		return 80;
	}

	// doHurtTarget: attack damage attribute as a mob attack; the knockback attribute pushes the target away from the mob
	public boolean m_7327_(Entity target) {
		boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (float) attr(Attributes.f_22281_));
		if (hurt) {
			if (target instanceof LivingEntity le)
				le.m_147240_(attr(Attributes.f_22282_), this.m_20185_() - le.m_20185_(), this.m_20189_() - le.m_20189_());
			this.m_21335_(target);
		}
		return hurt;
	}

	private double attr(net.minecraft.world.entity.ai.attributes.Attribute a) {
		AttributeInstance i = this.m_21051_(a);
		return i == null ? 0.0 : i.m_22135_();
	}

	// finalizeSpawn: the mob's own setup as it spawns (none here); Forge posts its event around it, see ForgeEventFactory.onFinalizeSpawn
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
		// The game also adds a random follow-range bonus and may make the mob left-handed; here
		// nothing changes.
		return data;
	}

	/** Forge: a cancelled spawn is not added to the level. */
	public boolean isSpawnCancelled() {
		return this.spawnCancelled;
	}

	public void setSpawnCancelled(boolean cancel) {
		this.spawnCancelled = cancel;
	}

	// interact: the mob's own mobInteract first
	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!this.m_6084_())
			return InteractionResult.PASS;
		InteractionResult r = this.m_6071_(player, hand);
		return r != InteractionResult.PASS ? r : super.m_6096_(player, hand);
	}

	// mobInteract
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", this.persistenceRequired);
		tag.m_128379_("NoAI", this.noAi);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.persistenceRequired = tag.m_128471_("PersistenceRequired");
		this.noAi = tag.m_128471_("NoAI");
	}
}
