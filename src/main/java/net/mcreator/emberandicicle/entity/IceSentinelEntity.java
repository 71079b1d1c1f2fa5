/*
 * Runs a boss mob as a tick-driven attack state machine. On each server tick, if no action is
 * running and the cooldown has expired, decideNextAttack picks an attack from a pool chosen by
 * distance. handleActionFrame then advances that attack frame by frame until resetAction ends it
 * or startAction chains the next phase. The fields currentAction, actionTick, isPerformingAction,
 * lockedYaw and lockedTargetPos carry this state between ticks. The synced entries ANIMATION,
 * ANIM_SEQ, DATA_SHIELD, DATA_ULTIMATE_CHARGE and SCREEN_SHAKE carry animation, shield, charge and
 * shake to clients. Hits on cryo-marked targets feed a capped shield that absorbs incoming damage,
 * and charge built over time releases an ultimate. Two animation controllers read the synced name
 * and sequence to pick movement loops or action clips.
 */
package net.mcreator.emberandicicle.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.potion.BlizzardBlindnessPotionEffectMobEffect;
import net.mcreator.emberandicicle.utils.BossCombatUtils;
import net.mcreator.emberandicicle.utils.BossMusicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class IceSentinelEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Name of the action clip currently playing. The value "empty" means no action is running: the
	 * procedure controller then stops and the movement controller plays Idle, Walking or death.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Ultimate meter, kept between 0 and 100 by addUltimateCharge. Reaching 100 makes
	 * decideNextAttack start the ultimate and reset the meter to 0. It is saved to and loaded from
	 * NBT.
	 */
	public static final EntityDataAccessor<Integer> DATA_ULTIMATE_CHARGE = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Shield points, capped at 80 by gainShield. The damage handler drains them before health.
	 * While the shield is above zero, cryo hits last 20 ticks longer and the jump stomp landing
	 * raises extra spikes.
	 */
	public static final EntityDataAccessor<Float> DATA_SHIELD = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135029_);

	/**
	 * Shake strength set at impacts, with values from 6 up to 40. The tick loop lowers it by one
	 * per server tick, so a value of 30 decays to zero in 30 ticks.
	 */
	public static final EntityDataAccessor<Integer> SCREEN_SHAKE = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Counter raised by every startAction. procedurePredicate compares it with lastSeq, so a new
	 * action restarts its clip even when the animation name is unchanged.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.m_135353_(IceSentinelEntity.class, EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Local copy of the animation name. Both predicates and the client branch of the tick loop
	 * overwrite it from ANIMATION whenever the synced value is not "undefined".
	 */
	public String animationprocedure = "empty";
	/**
	 * Last clip handed to the procedure controller. startAction sets it to "empty", which makes
	 * the next predicate call see a change and reset the controller.
	 */
	String prevAnim = "empty";

	/**
	 * Set by startAction and cleared by resetAction. It gates BossDoNothingGoal, attack selection,
	 * idle sounds, footsteps, smart retargeting and the damage immunity windows.
	 */
	public boolean isPerformingAction = false;
	/**
	 * Ticks since the current phase began. The tick loop increments it before handleActionFrame
	 * runs, so the first frame of a phase sees 1, and every chained startAction restarts the count
	 * at 0.
	 */
	private int actionTick = 0;
	/**
	 * Key for the switch in handleActionFrame. The value "none" matches no case, so nothing runs
	 * while it is set.
	 */
	private String currentAction = "none";

	private String lastAction = "none";
	/**
	 * Top-level attack picked last time. decideNextAttack removes it from the next pool, so the
	 * same attack never runs twice in a row. Chained phases such as spin_loop are not recorded
	 * here.
	 */
	private String lastAttackChoice = "none";
	/**
	 * Extra attack for the ice ray: 0 means none, 1 a pair of missiles, 2 a spike bomb. It is
	 * rolled when ray_loop begins, used at the first 20-tick pulse, and zeroed by
	 * clearBeamEntities.
	 */
	private int rayExtraAttack = 0;

	/**
	 * Ticks left before decideNextAttack may run again. resetAction sets it to the cooldown of the
	 * attack that just ended.
	 */
	private int globalCooldown = 0;

	/**
	 * Target captured at tick 1 of hammer and ray_start. Aiming during the wind-up follows this
	 * entity even if the AI switches targets.
	 */
	private LivingEntity lockedTarget = null;
	/**
	 * Mid-body aim point for the ray, frozen once ray_start passes tick 45. resetAction nulls it,
	 * and executeIceBeam then aims 10 blocks along the look vector.
	 */
	private Vec3 lockedTargetPos = null;
	/**
	 * Yaw that hammer and the ray phases force onto the body and head once their aim is frozen.
	 */
	private float lockedYaw = 0f;

	/**
	 * Holds the single beam entity that executeIceBeam moves every tick. It is emptied whenever
	 * beams are cleared.
	 */
	private final List<Entity> activeBeamEntities = new ArrayList<>();
	/**
	 * Shockwave ring started by the jump stomp landing. The ring grows one block per tick from 0,
	 * and processShockwave runs at radii 1 through 9 before the ring stops at 10.
	 */
	private boolean isWaveActive = false;
	private float waveRadius = 0.0F;

	/**
	 * Value passed to BossCombatUtils.updateBossHealthScaling every 250 ticks and replaced by its
	 * result. It is also persisted to NBT.
	 */
	private int maxPlayersSeen = 1;
	private int smartTargetTimer = 0;
	private int passiveUltiTimer = 0;
	/**
	 * Counts ticks without a living target. At 400 it fully heals the boss and starts over. It is
	 * also passed to the music handler.
	 */
	private int noTargetTimer = 0;
	/**
	 * Position in a 60-tick walk cycle. Footstep sound and shake fire at 0 and 30, so while
	 * walking there is one step every 30 ticks, the first one immediate.
	 */
	private int stepTimer = 0;

	private int idleAudioTimer = 100;
	/**
	 * Value returned by BossCombatUtils.handleBossMusic. Any nonzero value makes removal issue a
	 * stopsound for the fight music.
	 */
	private int musicTimer = 0;

	// Blocks movement, looking and jumping while the boss is performing a scripted action
	public class BossDoNothingGoal extends Goal {
		private final IceSentinelEntity mob;

		/**
		 * Claims the MOVE, LOOK and JUMP flags at priority 0, so stroll, melee and look goals
		 * cannot run while an action is in progress.
		 */
		public BossDoNothingGoal(IceSentinelEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_8036_() {
			// Both start and continue conditions mirror isPerformingAction, so the goal stays
			// active exactly as long as an action runs.
			return mob.isPerformingAction;
		}

		@Override
		public boolean m_8045_() {
			return mob.isPerformingAction;
		}

		@Override
		public void m_8056_() {
			// Halts the mob's navigation when the goal starts, so a path begun before the action
			// is not followed during it.
			mob.m_21573_().m_26573_();
		}
	}

	/**
	 * Constructor used when the spawn packet built in m_5654_ arrives. It delegates to the
	 * registered ICE_SENTINEL type.
	 */
	public IceSentinelEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.ICE_SENTINEL.get(), world);
	}

	public IceSentinelEntity(EntityType<IceSentinelEntity> type, Level world) {
		super(type, world);
		f_21364_ = 1500;
		m_21557_(false);
		m_274367_(1.5F);
		m_21530_();
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Priority 0 puts the action lock ahead of every movement goal. In the target selector,
		// retaliation outranks nearest-player targeting.
		this.f_21345_.m_25352_(0, new BossDoNothingGoal(this));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 32.0F));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/**
	 * Cleanup runs before super so the beam entity and fight music do not outlive the boss. The
	 * death routine also reaches this method through its KILLED removal.
	 */
	@Override
	public void m_142687_(Entity.RemovalReason reason) {
		clearBeamEntities();

		if (this.m_9236_() instanceof ServerLevel sLevel) {
			// musicTimer can be positive or negative, and the stop command is sent for any nonzero
			// value.
			if (musicTimer > 0 || musicTimer < 0) {
				sLevel.m_7654_().m_129892_().m_230957_(this.m_20203_().m_81325_(4).m_81324_(), "stopsound @a record ember_and_icicle:ismusicbossfight");
			}
		}

		BossMusicManager.releaseMusic(this.m_9236_(), this);

		this.m_20137_("BossMusicPlaying");

		super.m_142687_(reason);
	}

	/**
	 * Looks the sound up by id in the mod namespace. It does nothing when the id is not registered
	 * or the level is not a ServerLevel.
	 */
	private void playModSound(String soundName, float volume, float pitch) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", soundName));
		if (sound != null && this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.HOSTILE, volume, pitch);
		}
	}

	private void playRandomActionSound() {
		// Math.random() is below 1, so r is 0, 1 or 2 with equal chance, one for each action
		// sound.
		int r = (int) (Math.random() * 3);
		if (r == 0)
			playModSound("isaction1", 2.0f, 1.0f);
		else if (r == 1)
			playModSound("isaction2", 2.0f, 1.0f);
		else
			playModSound("isaction3", 2.0f, 1.0f);
	}

	private void playLightImpact() {
		if (Math.random() < 0.5) playModSound("isimpact1", 2.5f, 1.0f);
		else playModSound("isimpact3", 2.5f, 1.0f);
	}

	private void playHeavyImpact() {
		if (Math.random() < 0.5) playModSound("isimpact2", 3.0f, 1.0f);
		else playModSound("isimpact4", 3.0f, 1.0f);
	}

	/**
	 * Counts a target as cryo-marked if it has the effect or a positive CryoTagDuration. The tag
	 * is the fallback that applyCryoEffect writes when the effect would not stick.
	 */
	private boolean hasCryoTarget(LivingEntity e) {
		return e.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()) || e.getPersistentData().m_128451_("CryoTagDuration") > 0;
	}

	/**
	 * Merges the new cryo with any existing one by taking the larger amplifier and the larger
	 * duration. With shield up, 20 ticks are added on top. Example: existing amplifier 1 for 40
	 * ticks, call (120, 0) with shield gives amplifier 1 for 140 ticks.
	 */
	private void applyCryoEffect(LivingEntity target, int baseDuration, int amplifier) {
		int finalDuration = baseDuration;
		int finalAmplifier = amplifier;

		MobEffectInstance currentCryo = target.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
		if (currentCryo != null) {
			finalAmplifier = Math.max(amplifier, currentCryo.m_19564_());
			finalDuration = Math.max(baseDuration, currentCryo.m_19557_());

			if (this.f_19804_.m_135370_(DATA_SHIELD) > 0.0F) {
				finalDuration += 20;
				this.m_5496_(SoundEvents.f_144205_, 1.0f, 1.0f);
			}
		}

		// The old instance is removed so the merged one replaces it outright. Because the maximums
		// were taken first, a replacement never shortens or weakens the effect.
		target.m_21195_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
		boolean isApplied = target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), finalDuration, finalAmplifier, false, true));

		// Entities immune to the effect keep the cryo state in persistent data instead
		if (!isApplied || !target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get())) {
			// The fallback tag holds the same merged duration and amplifier, so hasCryoTarget
			// still sees the mark.
			target.getPersistentData().m_128405_("CryoTagDuration", finalDuration);
			target.getPersistentData().m_128405_("CryoTagAmplifier", finalAmplifier);
		}
	}

	/**
	 * Places one particle 1.2 blocks in front of the body at 70% of its height. Forward is (-sin
	 * yaw, cos yaw), so at yaw 0 the point lies 1.2 blocks along +z.
	 */
	private void spawnAgroParticle() {
		if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType agro = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "agro_ice_particle"));
			if (agro != null) {
				float bodyYaw = this.f_20883_ * ((float) Math.PI / 180F);
				double cos = Math.cos(bodyYaw);
				double sin = Math.sin(bodyYaw);
				double forwardOffset = 1.2D;
				double agroX = this.m_20185_() - sin * forwardOffset;
				double agroZ = this.m_20189_() + cos * forwardOffset;
				double agroY = this.m_20186_() + this.m_20206_() * 0.7D;
				sLevel.m_8767_(agro, agroX, agroY, agroZ, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	/**
	 * Scatters count points on a sphere around mid-body. Uniform theta and acos-spread phi give an
	 * even spread, and the radius is 60% to 100% of the given value. Example: radius 6 puts points
	 * 3.6 to 6 blocks out.
	 */
	private void spawnSuctionParticles(int count, double radius) {
		if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType energy = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_energy_particle"));
			double targetX = this.m_20185_();
			double targetY = this.m_20186_() + (this.m_20206_() / 2.0);
			double targetZ = this.m_20189_();

			for (int i = 0; i < count; i++) {
				double theta = Math.random() * 2.0 * Math.PI;
				double phi = Math.acos(2.0 * Math.random() - 1.0);
				double r = radius * (0.6 + Math.random() * 0.4);

				double pX = targetX + r * Math.sin(phi) * Math.cos(theta);
				double pY = targetY + r * Math.cos(phi);
				double pZ = targetZ + r * Math.sin(phi) * Math.sin(theta);

				// Each particle is sent with count 0, so these components are used as its motion:
				// half the offset back toward the centre, which makes the particles stream inward.
				double vX = (targetX - pX) * 0.5;
				double vY = (targetY - pY) * 0.5;
				double vZ = (targetZ - pZ) * 0.5;

				if (energy != null) {
					sLevel.m_8767_(energy, pX, pY, pZ, 0, vX, vY, vZ, 1.0);
				}
				sLevel.m_8767_(ParticleTypes.f_175821_, pX, pY, pZ, 0, vX, vY, vZ, 1.0);
			}
		}
	}

	/**
	 * Draws a ring of radius*8 points: steam on every second point, cryo on every third. Radii of
	 * 0.5 or less draw nothing. At tick 1 of the ultimate the radius is 0.3 and no ring appears;
	 * at tick 2 it is 0.6 and 4 points are drawn.
	 */
	private void spawnTelegraphCircle(double radius) {
		if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sLevel && radius > 0.5) {
			SimpleParticleType steam = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "steam_particle"));
			SimpleParticleType cryo = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_particle"));
			int particles = (int) (radius * 8);
			for (int i = 0; i < particles; i++) {
				double angle = 2 * Math.PI * i / particles;
				double pX = this.m_20185_() + radius * Math.cos(angle);
				double pZ = this.m_20189_() + radius * Math.sin(angle);

				if (steam != null && i % 2 == 0)
					sLevel.m_8767_(steam, pX, this.m_20186_() + 0.1, pZ, 1, 0, 0, 0, 0);
				if (cryo != null && i % 3 == 0)
					sLevel.m_8767_(cryo, pX, this.m_20186_() + 0.15, pZ, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Spawns cryo_particle with the given spread and speed. It does nothing on the client or when
	 * the particle type is not registered.
	 */
	private void spawnCryoAt(double px, double py, double pz, int count, double dx, double dy, double dz, double speed) {
		if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType cryo = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_particle"));
			if (cryo != null) {
				sLevel.m_8767_(cryo, px, py, pz, count, dx, dy, dz, speed);
			}
		}
	}

	/**
	 * Emits steam and cryo from two points at 90% of the body height, 0.5 blocks behind centre and
	 * 0.8 to each side. An amount of zero skips that particle kind.
	 */
	private void spawnPistonParticles(int steamAmount, int cryoAmount, double speed) {
		if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sLevel) {
			float bodyYaw = this.f_20883_ * ((float) Math.PI / 180F);
			double cos = Math.cos(bodyYaw);
			double sin = Math.sin(bodyYaw);

			double yOffset = this.m_20206_() * 0.9D;
			double forwardOffset = -0.5;
			double sideOffset = 0.8;

			// Left and right exhaust points on the boss's back
			double rX = this.m_20185_() - sin * forwardOffset - cos * sideOffset;
			// With yaw 0, forward is +z and the side axis is x, so the two points sit at x ∓ 0.8
			// and z − 0.5.
			double rZ = this.m_20189_() + cos * forwardOffset - sin * sideOffset;
			double lX = this.m_20185_() - sin * forwardOffset + cos * sideOffset;
			double lZ = this.m_20189_() + cos * forwardOffset + sin * sideOffset;

			SimpleParticleType steam = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "steam_particle"));

			if (steam != null && steamAmount > 0) {
				sLevel.m_8767_(steam, rX, this.m_20186_() + yOffset, rZ, steamAmount, 0.1, 0.1, 0.1, speed);
				sLevel.m_8767_(steam, lX, this.m_20186_() + yOffset, lZ, steamAmount, 0.1, 0.1, 0.1, speed);
			}

			if (cryoAmount > 0) {
				spawnCryoAt(rX, this.m_20186_() + yOffset, rZ, cryoAmount, 0.1, 0.1, 0.1, speed);
				spawnCryoAt(lX, this.m_20186_() + yOffset, lZ, cryoAmount, 0.1, 0.1, 0.1, speed);
			}
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		// "empty" starts the boss with no action clip, so the movement controller drives the
		// animation from the first tick.
		this.f_19804_.m_135372_(ANIMATION, "empty");
		this.f_19804_.m_135372_(TEXTURE, "icesentinelbosstextu");
		this.f_19804_.m_135372_(DATA_ULTIMATE_CHARGE, 0);
		this.f_19804_.m_135372_(DATA_SHIELD, 0.0F);
		this.f_19804_.m_135372_(SCREEN_SHAKE, 0);
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	@Override
	public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
		return false;
	}

	/**
	 * Eternal flame is always accepted. Every other effect in the harmful category is refused, and
	 * everything else falls through to the default rule.
	 */
	@Override
	public boolean m_7301_(MobEffectInstance effectInstance) {
		if (effectInstance.m_19544_() == EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()) {
			return true;
		}
		if (effectInstance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
			return false;
		}
		return super.m_7301_(effectInstance);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Invulnerable during wind-up and during spin, jump stomp, ray and ultimate actions
		if (this.isPerformingAction) {
			// Any phase's first 20 ticks give full immunity. Because chained phases reset
			// actionTick, each phase of a chain opens with its own 20-tick window.
			if (this.actionTick <= 20) {
				return false;
			}
			if (this.currentAction.startsWith("spin_") || this.currentAction.startsWith("jump_stomp_") || this.currentAction.startsWith("ray_") || this.currentAction.startsWith("ultimate")) {
				return false;
			}
		}

		// Thrown potions, effect clouds and three specific damage types are ignored entirely.
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud || source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}

		// Damage caused by the boss itself or by its missiles, spike bombs or ice spikes is
		// ignored, so its own attacks cannot hurt it.
		if (source.m_7639_() == this || source.m_7640_() == this || source.m_7639_() instanceof ISMissileProjectileEntity || source.m_7639_() instanceof ISSpikeBombProjectileEntity || source.m_7639_() instanceof ISIceSpikeEntity) {
			return false;
		}
		if (this.m_21224_())
			return false;

		// Below half health, projectile hits are cut to 75% before the shield sees them. Example:
		// a 20-point arrow becomes 15.
		if (this.m_21223_() < this.m_21233_() * 0.5F && source.m_7640_() instanceof Projectile) {
			amount = amount * 0.75f;
			if (this.m_9236_() instanceof ServerLevel sLevel) {
				sLevel.m_8767_(ParticleTypes.f_123808_, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0f, this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
			}
		}

		float currentShield = this.f_19804_.m_135370_(DATA_SHIELD);
		if (currentShield > 0.0F) {
			// Fire deals double damage to the shield
			boolean isFireDamage = source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) || "eternal_flame_damage".equals(source.m_19385_());
			// Fire counts double against the shield, and the unabsorbed excess is halved back into
			// health damage. Example: shield 30 and a 20-point fire hit gives 40 shield damage, so
			// the shield breaks and 10 / 2 = 5 reaches health.
			float shieldDamage = isFireDamage ? amount * 2.0f : amount;

			// A hit the shield fully absorbs returns false, so no health damage or hurt reaction
			// follows. Example: shield 30 and a 20-point normal hit leaves the shield at 10.
			if (shieldDamage <= currentShield) {
				this.f_19804_.m_135381_(DATA_SHIELD, currentShield - shieldDamage);

				playModSound("isshieldhit", 2.0f, 1.0f);

				return false;
			} else {
				float remainingShieldDamage = shieldDamage - currentShield;
				this.f_19804_.m_135381_(DATA_SHIELD, 0.0F);

				playModSound("isshieldhit", 2.0f, 1.0f);
				this.m_5496_(SoundEvents.f_11983_, 3.0f, 0.5f);
				spawnCryoAt(this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 30, 1, 1, 1, 0.2);

				amount = isFireDamage ? (remainingShieldDamage / 2.0f) : remainingShieldDamage;
			}
		}

		// Whatever gets past the shield is capped by BossCombatUtils under the EASY tier before
		// normal damage handling.
		float finalDamage = BossCombatUtils.applyDamageCap(this, amount, BossCombatUtils.BossTier.EASY);

		return super.m_6469_(source, finalDamage);
	}

	// Prefers close players with low health
	private void evaluateSmartTarget() {
		// Scores each eligible player within 40 blocks as the m_20280_ distance value plus ten
		// times health; the lowest score wins. Example: a player at value 100 with 20 health
		// scores 300 and beats one at value 25 with 40 health (425).
		List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(40.0));
		if (players.isEmpty()) return;

		Player bestTarget = null;
		double bestScore = Double.MAX_VALUE;

		for (Player p : players) {
			if (p.m_7500_() || p.m_5833_() || !p.m_6084_()) continue;

			double dist = this.m_20280_(p);
			double hp = p.m_21223_();

			double score = dist + (hp * 10.0);

			if (score < bestScore) {
				bestScore = score;
				bestTarget = p;
			}
		}

		// The target is switched only when the winner differs from the current one. An empty or
		// fully filtered list keeps the current target.
		if (bestTarget != null && this.m_5448_() != bestTarget) {
			this.m_6710_(bestTarget);
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();

		if (!this.m_9236_().m_5776_()) {

			// Every third tick, the boss's own tall spikes overlapping its slightly grown box are
			// removed with a burst of particles and a sound.
			if (this.f_19797_ % 3 == 0) {
				AABB crushBox = this.m_20191_().m_82400_(0.5);
				List<ISHighspikeatkEntity> spikes = this.m_9236_().m_45976_(ISHighspikeatkEntity.class, crushBox);
				for (ISHighspikeatkEntity spike : spikes) {
					if (this.m_9236_() instanceof ServerLevel sLevel) {
						SimpleParticleType cryo = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_particle"));
						if (cryo != null)
							sLevel.m_8767_(cryo, spike.m_20185_(), spike.m_20186_() + 0.5, spike.m_20189_(), 10, 0.3, 0.3, 0.3, 0.1);
						sLevel.m_6263_(null, spike.m_20185_(), spike.m_20186_(), spike.m_20189_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 0.8f, 1.5f);
					}
					spike.m_146870_();
				}
			}

			// Cryo is stripped from the boss every server tick, so its own cryo attacks never slow
			// it.
			if (this.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get())) {
				this.m_21195_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
			}

			int currentShake = this.f_19804_.m_135370_(SCREEN_SHAKE);
			if (currentShake > 0) this.f_19804_.m_135381_(SCREEN_SHAKE, currentShake - 1);

			if (!this.isPerformingAction) {
				// While idle, the idle sound plays every 100 to 199 ticks. During actions the
				// countdown is held at 100.
				idleAudioTimer--;
				if (idleAudioTimer <= 0) {
					playModSound("isidle", 1.5f, 1.0f);
					idleAudioTimer = 100 + (int) (Math.random() * 100);
				}
			} else {
				idleAudioTimer = 100;
			}

			if (this.f_19797_ % 5 == 0 && this.m_6084_()) {
				spawnPistonParticles(1, 0, 0.02);
			}
			if (this.f_19797_ % 15 == 0 && this.m_6084_()) {
				spawnPistonParticles(0, 1, 0.01);
			}

			// The boss counts as walking if its navigation has not finished or its horizontal
			// speed squared exceeds 0.001.
			boolean isWalking = !this.m_21573_().m_26571_() || this.m_20184_().m_165925_() > 0.001;

			if (!this.isPerformingAction && isWalking) {
				if (stepTimer == 0 || stepTimer == 30) {
					this.f_19804_.m_135381_(SCREEN_SHAKE, 6);
					playModSound("isfootstepssfx", 3.0F, 1.0F);
					this.m_5496_(SoundEvents.f_12010_, 2.0F, 0.5F);
				}
				stepTimer++;
				if (stepTimer >= 60) stepTimer = 0;
			} else {
				stepTimer = 0;
			}

			if (this.f_19797_ % 250 == 0) {
				maxPlayersSeen = BossCombatUtils.updateBossHealthScaling(this, 300.0, maxPlayersSeen, 0.40);
			}

			BossCombatUtils.handlePassiveHealing(this, this.f_19797_, 40, 1.0f);

			// Every 100 ticks outside ray_loop, any beam entities within 128 blocks are discarded,
			// so none stay behind between rays.
			if (this.f_19797_ % 100 == 0 && !this.currentAction.equals("ray_loop")) {
				List<ISIceBeamATKEntity> strayBeams = this.m_9236_().m_45976_(ISIceBeamATKEntity.class, this.m_20191_().m_82400_(128.0));
				for (ISIceBeamATKEntity beam : strayBeams) {
					beam.m_146870_();
				}
			}

			smartTargetTimer++;
			// The timer keeps counting during actions, so once 135 ticks have passed, retargeting
			// runs on the first idle tick.
			if (smartTargetTimer >= 135 && !this.isPerformingAction) {
				evaluateSmartTarget();
				smartTargetTimer = 0;
			}

			if (this.m_5448_() != null && this.m_5448_().m_6084_()) {
				noTargetTimer = 0;
				passiveUltiTimer++;

				int playersNearby = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(32.0)).size();
				// One ultimate point per ticksNeeded ticks while a target lives. Each extra nearby
				// player cuts 4 ticks, down to a floor of 20. Example: 3 players give 32 ticks; 6
				// or more give 20. A lone player fills the meter in 4000 ticks.
				int ticksNeeded = 40;

				if (playersNearby > 1) {
					ticksNeeded = Math.max(20, 40 - ((playersNearby - 1) * 4));
				}

				if (passiveUltiTimer >= ticksNeeded) {
					addUltimateCharge(1);
					passiveUltiTimer = 0;
				}
			} else {
				noTargetTimer++;
				if (noTargetTimer >= 400) {
					if (this.m_21223_() < this.m_21233_()) this.m_21153_(this.m_21233_());
					noTargetTimer = 0;
				}
			}

			musicTimer = BossCombatUtils.handleBossMusic(this, musicTimer, 2320, "ismusicbossfight", noTargetTimer);

			if (isWaveActive) {
				// The ring grows one block per tick. At 10 it is switched off before
				// processShockwave runs, so the last radius processed is 9.
				waveRadius += 1.0f;
				if (waveRadius >= 10.0f) isWaveActive = false;
				else processShockwave();
			}

			// Once dying, the boss stops horizontally, shows the death clip and clears beams.
			// Returning here skips cooldowns and actions for the rest of the tick.
			if (this.m_21224_()) {
				this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
				this.isPerformingAction = false;
				this.setAnimation("death");
				this.animationprocedure = "death";
				clearBeamEntities();
				return;
			}

			if (globalCooldown > 0) globalCooldown--;

			if (isPerformingAction) {
				actionTick++;
				handleActionFrame();

				// Yaw is locked after handleActionFrame so the frozen aim overrides any turning
				// done during the frame: all of ray_loop, ray_start from tick 45, and hammer from
				// tick 15.
				boolean shouldLockYaw = false;
				if (currentAction.equals("ray_loop")) shouldLockYaw = true;
				if (currentAction.equals("ray_start") && actionTick >= 45) shouldLockYaw = true;
				if (currentAction.equals("hammer") && actionTick >= 15) shouldLockYaw = true;

				if (shouldLockYaw) {
					this.m_146922_(lockedYaw);
					this.f_19859_ = lockedYaw;
					this.f_20883_ = lockedYaw;
					this.f_20884_ = lockedYaw;
					this.f_20885_ = lockedYaw;
					this.f_20886_ = lockedYaw;
				}
			} else {
				LivingEntity target = this.m_5448_();
				if (target != null && target.m_6084_() && globalCooldown <= 0) {
					decideNextAttack(target);
				}
			}
		} else {
			// The client mirrors the synced name into animationprocedure. The value "undefined"
			// leaves the local copy unchanged.
			String syncAnim = this.getSyncedAnimation();
			if (!syncAnim.equals("undefined") && !syncAnim.equals("empty")) {
				this.animationprocedure = syncAnim;
			} else if (syncAnim.equals("empty")) {
				this.animationprocedure = "empty";
			}

			// Keep the head aligned with the body during aimed attacks
			if (syncAnim.equals("cast_ice_ray_loop") || syncAnim.equals("cast_ice_ray_start") || syncAnim.equals("melee_hammer_down")) {
				this.f_20885_ = this.f_20883_;
				this.f_20886_ = this.f_20884_;
			}
		}
	}

	private void decideNextAttack(LivingEntity target) {
		double distance = this.m_20270_(target);

		int ultiCharge = this.f_19804_.m_135370_(DATA_ULTIMATE_CHARGE);
		// A full meter overrides distance: the ultimate starts at once and the meter resets before
		// any pool is built.
		if (ultiCharge >= 100) {
			startAction("ultimate", "cast_ultimate");
			this.f_19804_.m_135381_(DATA_ULTIMATE_CHARGE, 0);
			return;
		}

		List<String> pool = new ArrayList<>();

		// Melee range (6 blocks or less) offers five equal choices. Mid range weights jump stomp
		// 3/6, spikes 2/6 and spin 1/6. Beyond 15 blocks it weights jump stomp 3/6, missiles 2/6
		// and ray 1/6.
		if (distance <= 6.0) {
			pool.add("melee_right");
			pool.add("melee_left");
			pool.add("stomp");
			pool.add("hammer");
			pool.add("combo");
		} else if (distance > 6.0 && distance <= 15.0) {
			pool.add("spin_start");
			pool.add("jump_stomp_start");
			pool.add("jump_stomp_start");
			pool.add("jump_stomp_start");
			pool.add("cast_spikes");
			pool.add("cast_spikes");
		} else {
			pool.add("ray_start");
			pool.add("jump_stomp_start");
			pool.add("jump_stomp_start");
			pool.add("jump_stomp_start");
			pool.add("cast_missiles");
			pool.add("cast_missiles");
		}

		// Never repeat the same attack twice in a row
		pool.removeIf(action -> action.equals(lastAttackChoice));

		// removeIf drops every copy of the last choice. Example: after a jump stomp at mid range
		// the pool is spin, spikes, spikes, so spikes has a 2/3 chance. The fallback keeps the
		// pool non-empty.
		if (pool.isEmpty()) {
			pool.add("jump_stomp_start");
		}

		String nextAction = pool.get((int) (Math.random() * pool.size()));
		lastAttackChoice = nextAction;

		// Maps each action key to its clip. The spikes and missiles casts share the
		// cast_spikes_rain clip.
		String anim = "empty";
		switch (nextAction) {
			case "melee_right" -> anim = "melee_right_swing";
			case "melee_left" -> anim = "melee_left_swing";
			case "stomp" -> anim = "melee_stomp";
			case "hammer" -> anim = "melee_hammer_down";
			case "combo" -> anim = "melee_combo";
			case "spin_start" -> anim = "melee_double_spin_start";
			case "jump_stomp_start" -> anim = "Jump_Stomp_Start";
			case "cast_spikes" -> anim = "cast_spikes_rain";
			case "ray_start" -> anim = "cast_ice_ray_start";
			case "cast_missiles" -> anim = "cast_spikes_rain";
		}

		startAction(nextAction, anim);
	}

	/**
	 * Starts an attack and also chains phases, for example spin_start to spin_loop to spin_end. It
	 * resets actionTick and prevAnim but leaves the cooldown and the beam list alone.
	 */
	private void startAction(String actionName, String animationName) {
		this.isPerformingAction = true;
		this.currentAction = actionName;
		this.lastAction = actionName;
		this.actionTick = 0;
		this.prevAnim = "empty";

		this.setAnimation(animationName);
		this.animationprocedure = animationName;

		// Bump the sequence so clients restart the animation even if the name repeats
		this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
	}

	/**
	 * Turns the look control toward a point one block above the given feet position, limited to 30
	 * degrees per tick.
	 */
	private void forceLookAtTarget(Vec3 pos) {
		if (pos != null) {
			this.m_21563_().m_24950_(pos.f_82479_, pos.f_82480_ + 1.0D, pos.f_82481_, 30.0F, 30.0F);
		}
	}

	/**
	 * One tick of the current phase's timeline. Each case fires sounds, hits and spawns on exact
	 * actionTick values, then either chains with startAction or ends with resetAction, which sets
	 * the next attack's cooldown. Ticks are counted from 1.
	 */
	private void handleActionFrame() {
		LivingEntity target = this.m_5448_();
		Level world = this.m_9236_();
		double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();

		switch (this.currentAction) {
			// Tracks the target until tick 20 and hits at 25 for 30 damage with no cryo bonus,
			// knockback 4.8 and lift 0.4. It ends at 60 with a 10-tick cooldown.
			case "melee_right" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
				}
				if (actionTick == 10) playModSound("iswoosh", 1.5f, 1.0f);

				if (actionTick < 20 && target != null) forceLookAtTarget(target.m_20182_());

				if (actionTick == 25) {
					playLightImpact();
					applyMeleeDamage(30, 0, 4.8, 0.4, false);
				}
				if (actionTick >= 60) resetAction(10);
			}

			// Same timing five ticks later. It adds a 5-point bonus against cryo-marked targets
			// and applies cryo on hit.
			case "melee_left" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
				}
				if (actionTick == 15) playModSound("iswoosh", 1.5f, 1.0f);

				if (actionTick < 25 && target != null) forceLookAtTarget(target.m_20182_());

				if (actionTick == 30) {
					playLightImpact();
					applyMeleeDamage(30, 5, 4.8, 0.4, true);
				}
				if (actionTick >= 60) resetAction(10);
			}

			// At tick 35 it makes a melee hit and then a separate 6-block wave dealing 10 damage.
			// An entity caught by both takes both.
			case "stomp" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
				}
				if (actionTick == 20) playModSound("iswoosh", 1.5f, 1.0f);

				if (actionTick < 30 && target != null) forceLookAtTarget(target.m_20182_());

				if (actionTick == 35) {
					playModSound("isstomp", 3.0f, 1.0f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 15);
					applyMeleeDamage(30, 5, 1.6, 1.8, false);

					if (world instanceof ServerLevel sLevel) {
						for (int i = 0; i < 30; i++) {
							double angulo = 2 * Math.PI * i / 30.0;
							double px = x + 4.0 * Math.cos(angulo);
							double pz = z + 4.0 * Math.sin(angulo);
							spawnCryoAt(px, y + 0.1, pz, 1, 0, 0, 0, 0);
							sLevel.m_8767_(ParticleTypes.f_123796_, px, y + 0.5, pz, 1, 0, 0, 0, 0.05);
						}
					}

					AABB waveBox = this.m_20191_().m_82400_(6.0);
					for (LivingEntity e : world.m_6443_(LivingEntity.class, waveBox, this::isValidTarget)) {
						breakPlayerShield(e);
						e.m_6469_(this.m_269291_().m_269333_(this), 10.0f);

						Vec3 push = e.m_20182_().m_82546_(this.m_20182_()).m_82541_();
						double currentY = e.m_20184_().f_82480_;
						// Upward speed already above 1.0 is kept, otherwise the lift is 1.2, so a
						// target already flying up is not slowed by the wave.
						double finalLift = currentY > 1.0 ? currentY : 1.2;

						e.m_20334_(push.f_82479_ * 2.4, finalLift, push.f_82481_ * 2.4);
						e.f_19812_ = true;
					}
				}
				if (actionTick >= 60) resetAction(15);
			}

			// Aims until tick 15, strikes at 25 for 30 damage (+10 against cryo) with cryo
			// applied, then raises a widening fan of spikes until tick 45. It ends at 70 with a
			// 20-tick cooldown.
			case "hammer" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
					lockedTarget = target;
				}
				if (actionTick == 10) playModSound("iswoosh", 1.5f, 1.0f);

				if (actionTick < 15) {
					if (lockedTarget != null && lockedTarget.m_6084_()) {
						forceLookAtTarget(lockedTarget.m_20182_());
						double dX = lockedTarget.m_20185_() - this.m_20185_();
						double dZ = lockedTarget.m_20189_() - this.m_20189_();
						// Converts the target direction to the mob yaw convention. A target due +z
						// gives atan2(1, 0) = 90°, and subtracting 90 gives 0, which matches
						// forward (−sin 0, cos 0) = (0, 1).
						lockedYaw = (float) (Math.atan2(dZ, dX) * 57.29577951308232) - 90.0F;
					} else {
						lockedYaw = this.m_146908_();
					}
				}

				if (actionTick == 25) {
					playHeavyImpact();
					this.f_19804_.m_135381_(SCREEN_SHAKE, 20);
					applyMeleeDamage(30, 10, 6.4, 1.0, true);
				}
				// Expanding fan of spikes in front of the boss
				if (actionTick >= 25 && actionTick <= 45 && (actionTick - 25) % 5 == 0) {
					// At ticks 25, 30, 35, 40 and 45, r runs 2 to 6 and 2r−1 spikes (3 up to 11)
					// are spread over 72° at r*1.25 blocks. Example: r = 2 puts 3 spikes at −36°,
					// 0° and 36°, 2.5 blocks out. Count is at least 3, so step never divides by
					// zero.
					int r = 2 + ((actionTick - 25) / 5);
					if (world instanceof ServerLevel) {
						float yaw = lockedYaw * ((float) Math.PI / 180F);
						Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw)).m_82541_();

						int count = (r * 2) - 1;
						double angleSpread = 72.0 * (Math.PI / 180.0);
						double startAngle = -angleSpread / 2.0;
						double step = angleSpread / (double) (count - 1);

						for (int i = 0; i < count; i++) {
							double currentAngle = startAngle + (i * step);
							double rotatedX = forward.f_82479_ * Math.cos(currentAngle) - forward.f_82481_ * Math.sin(currentAngle);
							double rotatedZ = forward.f_82479_ * Math.sin(currentAngle) + forward.f_82481_ * Math.cos(currentAngle);
							double px = x + (rotatedX * r) * 1.25;
							double pz = z + (rotatedZ * r) * 1.25;
							ISHighspikeatkEntity spike = new ISHighspikeatkEntity(EmberAndIcicleModEntities.IS_HIGHSPIKEATK.get(), world);
							spike.m_6034_(px, y, pz);
							world.m_7967_(spike);
						}
					}
				}
				if (actionTick >= 70) resetAction(20);
			}

			// Three hits: at 25 (25 damage, light push), at 45 (30 damage, lift 1.2, cryo) and at
			// 80 (30 damage, knockback 8). It ends at 120 with a 30-tick cooldown.
			case "combo" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
				}
				if (actionTick < 70 && target != null) forceLookAtTarget(target.m_20182_());

				if (actionTick == 10) playModSound("iswoosh", 1.5f, 1.0f);
				if (actionTick == 25) {
					playLightImpact();
					applyMeleeDamage(25, 0, 0.8, 0.3, false);
				}
				if (actionTick == 30) playModSound("iswoosh", 1.5f, 1.0f);
				if (actionTick == 45) {
					playLightImpact();
					applyMeleeDamage(30, 0, 0.8, 1.2, true);
				}
				if (actionTick == 65) playModSound("iswoosh", 2.0f, 1.0f);
				if (actionTick == 80) {
					playHeavyImpact();
					this.f_19804_.m_135381_(SCREEN_SHAKE, 25);
					applyMeleeDamage(30, 0, 8.0, 0.6, false);
				}
				if (actionTick >= 120) resetAction(30);
			}

			// A 25-tick wind-up that then chains into the spin loop.
			case "spin_start" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
					playModSound("iswoosh", 1.5f, 1.0f);
				}
				if (actionTick >= 25) {
					startAction("spin_loop", "melee_double_spin");
				}
			}

			// Chases the target at speed 1.5 for up to 120 ticks. Every 10 ticks it deals 20
			// damage within 4 blocks and pushes outward. It falls back to a 10-tick cooldown as
			// soon as the target is gone or dead.
			case "spin_loop" -> {
				if (target == null || !target.m_6084_()) {
					resetAction(10);
					break;
				}

				this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.5);

				if (actionTick % 60 == 0 || actionTick % 60 == 30) {
					this.f_19804_.m_135381_(SCREEN_SHAKE, 6);
					playModSound("isfootstepssfx", 3.0F, 1.0F);
					this.m_5496_(SoundEvents.f_12010_, 2.0F, 0.5F);
				}

				if (actionTick % 20 == 0) playModSound("iswoosh", 1.5f, 1.0f);
				if (actionTick % 2 == 0) spawnPistonParticles(3, 1, 0.1);

				if (actionTick % 10 == 0) {
					AABB hitboxSpin = this.m_20191_().m_82400_(4.0);
					for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, hitboxSpin, this::isValidTarget)) {
						breakPlayerShield(e);
						boolean hasCryo = hasCryoTarget(e);

						if (e.m_6469_(this.m_269291_().m_269333_(this), 20.0f)) {
							playLightImpact();
							spawnCryoAt(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), 5, 0.3, 0.3, 0.3, 0.1);
							if (hasCryo) gainShield(20.0f);
						}

						Vec3 pushDir = e.m_20182_().m_82546_(this.m_20182_()).m_82541_();
						e.m_20334_(pushDir.f_82479_ * 0.8, 0.2, pushDir.f_82481_ * 0.8);
						e.f_19812_ = true;
					}
				}

				// Reflect incoming projectiles while spinning
				AABB deflectBox = this.m_20191_().m_82400_(4.0);
				// Projectiles not owned by the boss that pass the speed and ground checks have
				// their velocity reversed and scaled by 1.5, and the boss becomes their owner.
				for (Projectile proj : this.m_9236_().m_45976_(Projectile.class, deflectBox)) {
					if (proj.m_19749_() != this && proj.m_20184_().m_82556_() > 0.5 && !proj.m_20096_()) {
						Vec3 projMotion = proj.m_20184_();
						proj.m_20256_(projMotion.m_82490_(-1.5));
						proj.m_5602_(this);
						proj.f_19812_ = true;
						if (world instanceof ServerLevel sl) {
							sl.m_8767_(ParticleTypes.f_123808_, proj.m_20185_(), proj.m_20186_(), proj.m_20189_(), 5, 0.2, 0.2, 0.2, 0.1);
						}
					}
				}
				if (actionTick >= 120) startAction("spin_end", "melee_double_spin_end");
			}

			// Thirteen ticks of recovery, then a 20-tick cooldown.
			case "spin_end" -> {
				if (actionTick >= 13) resetAction(20);
			}

			// Both casts track the target until tick 30 and fire at 35. Without a target at that
			// tick nothing is fired, but the cast still ends at 70 with a 60-tick cooldown.
			case "cast_spikes", "cast_missiles" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
				}
				if (actionTick < 30 && target != null) forceLookAtTarget(target.m_20182_());

				if (actionTick == 35 && target != null && world instanceof ServerLevel sLevel) {
					if (this.currentAction.equals("cast_spikes")) {
						playModSound("iswoosh", 2.0f, 1.0f);
						double spawnY = y + this.m_20206_() + 1.0;
						ISSpikeBombProjectileEntity bomb = new ISSpikeBombProjectileEntity(EmberAndIcicleModEntities.IS_SPIKE_BOMB_PROJECTILE.get(), world);
						bomb.m_6034_(x, spawnY, z);
						bomb.owner = this;
						Vec3 dir = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0f, 0).m_82546_(bomb.m_20182_()).m_82541_();
						// The bomb gets a fixed 0.8 upward speed and 1.2 times the horizontal part
						// of the direction toward the target's mid-body, so it is lobbed in an
						// arc.
						bomb.m_20334_(dir.f_82479_ * 1.2, 0.8, dir.f_82481_ * 1.2);
						world.m_7967_(bomb);
					} else {
						playModSound("ismissileshot", 2.0f, 1.0f);
						double missileSpawnY = y + this.m_20206_() - 0.2;
						Vec3 look = this.m_20154_();
						// rightVec is the look vector rotated 90° in the horizontal plane. Five
						// missiles start one block apart along it (i = −2 to 2) and fan out with a
						// 0.4*i sideways tilt and a strong 1.2 upward bias.
						Vec3 rightVec = new Vec3(-look.f_82481_, 0, look.f_82479_).m_82541_();
						for (int i = -2; i <= 2; i++) {
							ISMissileProjectileEntity missile = new ISMissileProjectileEntity(EmberAndIcicleModEntities.IS_MISSILE_PROJECTILE.get(), world);
							missile.m_6034_(x + (rightVec.f_82479_ * i * 1.0), missileSpawnY, z + (rightVec.f_82481_ * i * 1.0));
							missile.owner = this;
							Vec3 initialDir = look.m_82520_(0.0, 1.2, 0.0).m_82549_(rightVec.m_82490_(i * 0.4)).m_82541_();
							missile.m_20256_(initialDir.m_82490_(1.2));
							world.m_7967_(missile);
						}
					}
				}
				if (actionTick >= 70) resetAction(60);
			}

			// At tick 25 the boss leaps toward the target: horizontal force 1.4, 2.0 beyond 8
			// blocks, or 2.6 beyond 12 blocks, with vertical 1.6. At 30 it chains to the air loop
			// even if no leap happened.
			case "jump_stomp_start" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playRandomActionSound();
				}
				if (actionTick < 20 && target != null) forceLookAtTarget(target.m_20182_());
				if (actionTick == 25 && target != null) {
					playModSound("iswoosh", 2.5f, 1.0f);
					spawnPistonParticles(20, 10, 0.2);

					Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
					double dist = this.m_20270_(target);
					double jumpForce = 1.4;

					if (dist > 12.0) {
						jumpForce = 2.6;
					} else if (dist > 8.0) {
						jumpForce = 2.0;
					}

					this.m_20334_(dir.f_82479_ * jumpForce, 1.6, dir.f_82481_ * jumpForce);
				}
				if (actionTick >= 30) startAction("jump_stomp_loop", "Jump_Stomp_AirLoop");
			}

			// Waits for ground contact, ignoring the first 5 ticks, then zeroes motion and chains
			// to the landing.
			case "jump_stomp_loop" -> {
				if (this.m_20096_() && actionTick > 5) {
					this.m_20334_(0, 0, 0);
					startAction("jump_stomp_end", "Jump_Stomp_end");
				}
			}

			// At landing tick 5 it deals 40 damage within 5 blocks, launching hit entities, and
			// starts the ground shockwave. It ends at 40 with a 20-tick cooldown.
			case "jump_stomp_end" -> {
				if (actionTick == 5) {
					playModSound("isfallstomp", 3.0f, 1.0f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 30);

					if (world instanceof ServerLevel sLevel) {
						SimpleParticleType iceExplosion = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "iceexplomparticlebig"));
						if (iceExplosion != null) sLevel.m_8767_(iceExplosion, x, y + 0.1, z, 1, 0, 0, 0, 0);
					}

					spawnPistonParticles(30, 20, 0.3);

					AABB box = this.m_20191_().m_82400_(5.0);
					for (LivingEntity e : world.m_6443_(LivingEntity.class, box, this::isValidTarget)) {
						breakPlayerShield(e);
						boolean hasCryo = hasCryoTarget(e);

						if (e.m_6469_(this.m_269291_().m_269333_(this), 40.0f)) {
							spawnCryoAt(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), 15, 0.5, 0.5, 0.5, 0.2);
							if (hasCryo) gainShield(40.0f);

							Vec3 dir = e.m_20182_().m_82546_(this.m_20182_()).m_82541_();
							e.m_20334_(dir.f_82479_ * 2.5, 1.2, dir.f_82481_ * 2.5);
							e.f_19812_ = true;
						}
					}
					isWaveActive = true;
					waveRadius = 0.0F;
				}

				// With an active shield the landing also raises rings and a fan of spikes
				if (this.f_19804_.m_135370_(DATA_SHIELD) > 0.0F && actionTick >= 5 && actionTick <= 25 && (actionTick - 5) % 5 == 0) {
					// At ticks 5 through 25, r runs 2 to 6 and a full ring of 6r spikes rises at
					// r*1.25 blocks; for example 12 spikes at 2.5 blocks when r = 2. A 72° fan is
					// added along the current yaw, not lockedYaw.
					int r = 2 + ((actionTick - 5) / 5);
					if (world instanceof ServerLevel) {
						int numSpikes = r * 6;
						for (int i = 0; i < numSpikes; i++) {
							double angle = 2 * Math.PI * i / numSpikes;
							double px = x + (r * 1.25) * Math.cos(angle);
							double pz = z + (r * 1.25) * Math.sin(angle);

							ISHighspikeatkEntity spike = new ISHighspikeatkEntity(EmberAndIcicleModEntities.IS_HIGHSPIKEATK.get(), world);
							spike.m_6034_(px, y, pz);
							world.m_7967_(spike);
						}

						float yaw = this.m_146908_() * ((float) Math.PI / 180F);
						Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw)).m_82541_();
						int count = (r * 2) - 1;
						double angleSpread = 72.0 * (Math.PI / 180.0);
						double startAngle = -angleSpread / 2.0;
						double step = angleSpread / (double) (count - 1);

						for (int i = 0; i < count; i++) {
							double currentAngle = startAngle + (i * step);
							double rotatedX = forward.f_82479_ * Math.cos(currentAngle) - forward.f_82481_ * Math.sin(currentAngle);
							double rotatedZ = forward.f_82479_ * Math.sin(currentAngle) + forward.f_82481_ * Math.cos(currentAngle);
							double px = x + (rotatedX * r) * 1.25;
							double pz = z + (rotatedZ * r) * 1.25;
							ISHighspikeatkEntity spike = new ISHighspikeatkEntity(EmberAndIcicleModEntities.IS_HIGHSPIKEATK.get(), world);
							spike.m_6034_(px, y, pz);
							world.m_7967_(spike);
						}
					}
				}
				if (actionTick >= 40) resetAction(20);
			}

			// Pulls particles inward until tick 40 and updates the aim point until 45. From 45 the
			// yaw is frozen, and at 50 the ray loop starts. Horizontal motion is zeroed on every
			// tick.
			case "ray_start" -> {
				if (actionTick == 1) {
					spawnAgroParticle();
					playModSound("iscast", 3.0f, 1.0f);
					lockedTarget = target;
				}
				if (actionTick < 40) spawnSuctionParticles(15, 6.0);

				if (actionTick < 45) {
					if (lockedTarget != null && lockedTarget.m_6084_()) {
						lockedTargetPos = lockedTarget.m_20182_().m_82520_(0, lockedTarget.m_20206_() / 2.0f, 0);
						forceLookAtTarget(lockedTarget.m_20182_());
					} else {
						// With no live locked target, the aim point is 10 blocks along the current
						// look vector.
						lockedTargetPos = this.m_20182_().m_82549_(this.m_20154_().m_82490_(10.0));
					}
					double dX = lockedTargetPos.f_82479_ - this.m_20185_();
					double dZ = lockedTargetPos.f_82481_ - this.m_20189_();
					lockedYaw = (float) (Math.atan2(dZ, dX) * 57.29577951308232) - 90.0F;
				}
				if (actionTick >= 45) {
					this.m_146922_(lockedYaw);
					this.f_19859_ = lockedYaw;
					this.f_20883_ = lockedYaw;
					this.f_20885_ = lockedYaw;
				}

				this.m_20334_(0, this.m_20184_().f_82480_, 0);
				if (actionTick >= 50) {
					startAction("ray_loop", "cast_ice_ray_loop");
					// Rolled after startAction because startAction leaves rayExtraAttack alone:
					// 20% missiles, 20% bomb, 60% none.
					int rng = (int) (Math.random() * 100);
					if (rng < 20) rayExtraAttack = 1;
					else if (rng < 40) rayExtraAttack = 2;
					else rayExtraAttack = 0;
				}
			}

			// Fires the beam every tick at the frozen aim point for up to 120 ticks. It ends
			// through ray_end with a 60-tick cooldown, or at once with 10 if the target dies.
			case "ray_loop" -> {
				if (target == null || !target.m_6084_()) {
					resetAction(10);
					break;
				}

				this.m_146922_(lockedYaw);
				this.f_19859_ = lockedYaw;

				this.f_20883_ = lockedYaw;
				this.f_20885_ = lockedYaw;

				this.m_20334_(0, this.m_20184_().f_82480_, 0);

				if (actionTick % 20 == 0) {
					playModSound("isbeam", 4.0f, 1.0f);
					this.m_5496_(SoundEvents.f_144205_, 3.0f, 0.6f);
					this.m_5496_(SoundEvents.f_11896_, 2.0f, 0.5f);

					// Optional extra attack chosen when the ray started
					if (rayExtraAttack == 1) {
						// Two missiles start two blocks to each side at head height and fly along
						// the look vector at speed 1.5. The choice is then zeroed, so it fires
						// only once per ray.
						Vec3 rightVec = new Vec3(-this.m_20154_().f_82481_, 0, this.m_20154_().f_82479_).m_82541_();
						for (int i = -1; i <= 1; i += 2) {
							ISMissileProjectileEntity missile = new ISMissileProjectileEntity(EmberAndIcicleModEntities.IS_MISSILE_PROJECTILE.get(), world);
							missile.m_6034_(x + (rightVec.f_82479_ * i * 2.0), y + this.m_20206_(), z + (rightVec.f_82481_ * i * 2.0));
							missile.owner = this;
							missile.m_20256_(this.m_20154_().m_82490_(1.5));
							world.m_7967_(missile);
						}
						rayExtraAttack = 0;
					} else if (rayExtraAttack == 2) {
						ISSpikeBombProjectileEntity bomb = new ISSpikeBombProjectileEntity(EmberAndIcicleModEntities.IS_SPIKE_BOMB_PROJECTILE.get(), world);
						bomb.m_6034_(x, y + this.m_20206_() + 1.0, z);
						bomb.owner = this;
						if (lockedTargetPos != null) {
							Vec3 dir = lockedTargetPos.m_82546_(bomb.m_20182_()).m_82541_();
							bomb.m_20334_(dir.f_82479_ * 1.2, 0.8, dir.f_82481_ * 1.2);
						} else {
							bomb.m_20334_(this.m_20154_().f_82479_, 0.8, this.m_20154_().f_82481_);
						}
						world.m_7967_(bomb);
						rayExtraAttack = 0;
					}
				}

				executeIceBeam(world, x, y, z);
				if (actionTick >= 120) {
					clearBeamEntities();
					startAction("ray_end", "cast_ice_ray_end");
				}
			}

			// Twenty ticks of recovery, then a 60-tick cooldown.
			case "ray_end" -> {
				if (actionTick >= 20) resetAction(60);
			}

			// Lasts 160 ticks: charge and pull until 49, blizzard from 50 to 159, a fling at 158,
			// then ultimate_end and a 30-tick cooldown. The boss is held in place throughout.
			case "ultimate" -> {
				this.m_20334_(0, this.m_20184_().f_82480_, 0);

				if (actionTick == 1) {
					spawnAgroParticle();
					playModSound("iscastulti", 3.0f, 1.0f);
				}

				if (actionTick >= 1 && actionTick < 160 && actionTick % 10 == 1) {
					// Reapplied at ticks 1, 11, …, 151 with the remaining duration, so the
					// blindness on every player within 64 blocks runs out near tick 160. Example:
					// at tick 141 it lasts 19 ticks.
					int remainingTicks = 160 - actionTick;
					AABB arenaBox = this.m_20191_().m_82400_(64.0);
					for (Player p : world.m_45976_(Player.class, arenaBox)) {
						if (p.m_6084_() && !p.m_7500_() && !p.m_5833_()) {
							p.m_7292_(new MobEffectInstance(BlizzardBlindnessPotionEffectMobEffect.INSTANCE, remainingTicks, 2, false, false, false));
						}
					}
				}

				// Charge-up: growing telegraph circle and pull towards the boss
				if (actionTick < 50) {
					// The ring grows linearly toward 15 blocks. The pull adds 0.02 to 0.2 blocks
					// per tick toward the boss; for example it is 0.11 at tick 25.
					double progressRadius = 15.0 * (actionTick / 50.0);
					spawnTelegraphCircle(progressRadius);
					spawnSuctionParticles(30, 12.0);

					AABB pullArea = this.m_20191_().m_82400_(27.0);
					double pullStrength = 0.02 + (0.18 * (actionTick / 50.0));
					for (LivingEntity e : world.m_6443_(LivingEntity.class, pullArea, this::isValidTarget)) {
						Vec3 pullDir = this.m_20182_().m_82546_(e.m_20182_()).m_82541_().m_82490_(pullStrength);
						e.m_20256_(e.m_20184_().m_82520_(pullDir.f_82479_, 0.0, pullDir.f_82481_));
						e.f_19812_ = true;
						if (e instanceof Player) e.f_19864_ = true;
					}
				}

				if (actionTick == 50) {
					playModSound("isblizzardulti", 3.0f, 1.0f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 40);
				}

				if (actionTick >= 50 && actionTick < 160) {
					if (world instanceof ServerLevel sLevel) {
						SimpleParticleType cryo = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_particle"));
						if (cryo != null) {
							for (int i = 0; i < 8; i++) {
								double angleExt = (actionTick * 0.3) + (i * Math.PI / 4);
								double angleInt = (-actionTick * 0.4) + (i * Math.PI / 4);

								double pXExt = x + Math.cos(angleExt) * 8.0;
								double pZExt = z + Math.sin(angleExt) * 8.0;
								double pXInt = x + Math.cos(angleInt) * 3.0;
								double pZInt = z + Math.sin(angleInt) * 3.0;
								double pY = y + Math.random() * 6.0;

								sLevel.m_8767_(cryo, pXExt, pY, pZExt, 2, 0.2, 0.2, 0.2, 0.01);
								sLevel.m_8767_(cryo, pXInt, pY, pZInt, 2, 0.2, 0.2, 0.2, 0.05);
							}
							for (int i = 0; i < 20; i++) {
								double rx = x + (Math.random() - 0.5) * 30.0;
								double ry = y + Math.random() * 15.0;
								double rz = z + (Math.random() - 0.5) * 30.0;
								sLevel.m_8767_(ParticleTypes.f_175821_, rx, ry, rz, 1, 0.5, 0.5, 0.5, 0.05);
								if (Math.random() < 0.5) {
									sLevel.m_8767_(ParticleTypes.f_123790_, rx, ry, rz, 1, 0.5, 0.5, 0.5, 0.05);
								}
							}
							sLevel.m_8767_(cryo, x, y + 2.0, z, 10, 1.0, 2.0, 1.0, 0.1);
						}
					}

					// Each tick, entities within 15 blocks are moved and, every 10 ticks (ticks 50
					// through 150, eleven pulses), hit for 18 damage and given cryo amplifier 1
					// for 80 ticks.
					AABB damageArea = this.m_20191_().m_82400_(15.0);
					for (LivingEntity e : world.m_6443_(LivingEntity.class, damageArea, this::isValidTarget)) {
						double distToBoss = this.m_20270_(e);

						if (actionTick == 158) {
							// Final burst flings nearby entities away
							if (distToBoss <= 11.0) {
								// Only at tick 158, entities within 11 blocks are thrown outward
								// at 2.5 horizontally and 1.8 upward instead of being pulled.
								Vec3 flingDir = e.m_20182_().m_82546_(this.m_20182_()).m_82541_();
								e.m_20334_(flingDir.f_82479_ * 2.5, 1.8, flingDir.f_82481_ * 2.5);
								e.f_19812_ = true;
								if (e instanceof Player) e.f_19864_ = true;
							}
						} else {
							if (distToBoss <= 7.0) {
								// Inner vortex: swirl around the boss and lift up
								double dX = x - e.m_20185_();
								// The tangent (−dZ, dX) swirls entities around the boss at 0.6
								// with a 0.1 inward pull.
								double dZ = z - e.m_20189_();
								Vec3 tangent = new Vec3(-dZ, 0, dX).m_82541_().m_82490_(0.6);
								Vec3 pull = new Vec3(dX, 0, dZ).m_82541_().m_82490_(0.1);
								// Entities rise at 0.15 until 6 blocks above the boss's feet and
								// then sink slowly, so they hover near that height.
								double lift = -0.05;
								if (e.m_20186_() < y + 6.0) lift = 0.15;

								e.m_20334_(pull.f_82479_ + tangent.f_82479_, lift, pull.f_82481_ + tangent.f_82481_);
								e.f_19789_ = 0.0f;
								e.f_19812_ = true;
								if (e instanceof Player) e.f_19864_ = true;
							} else {
								// Outside 7 blocks the pull is added to current motion rather than
								// replacing it, so entities can still move against it.
								Vec3 pullDir = this.m_20182_().m_82546_(e.m_20182_()).m_82541_().m_82490_(0.15);
								e.m_20256_(e.m_20184_().m_82520_(pullDir.f_82479_, 0.0, pullDir.f_82481_));
								e.f_19812_ = true;
								if (e instanceof Player) e.f_19864_ = true;
							}
						}

						if (actionTick % 10 == 0) {
							breakPlayerShield(e);
							boolean hasCryo = hasCryoTarget(e);

							if (e.m_6469_(this.m_269291_().m_269333_(this), 18.0f)) {
								spawnCryoAt(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
								if (hasCryo) gainShield(18.0f);
							}
							applyCryoEffect(e, 80, 1);
						}
					}
				}
				// The phase passes straight to the 20-tick ultimate_end.
				if (actionTick >= 160) startAction("ultimate_end", "cast_ultimate_end");
			}

			case "ultimate_end" -> {
				if (actionTick >= 20) resetAction(30);
			}
		}
	}

	/**
	 * For players only: if the m_21254_ check passes, m_5810_ is called and a sound plays. Every
	 * player passed in gets an 80-tick cooldown on Items.f_42740_ either way.
	 */
	private void breakPlayerShield(LivingEntity target) {
		if (target instanceof Player player) {
			if (player.m_21254_()) {
				player.m_5810_();
				this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12347_, SoundSource.PLAYERS, 1.0F, 1.0F);
			}
			player.m_36335_().m_41524_(Items.f_42740_, 80);
		}
	}

	private void applyMeleeDamage(float baseDmg, float cryoBonus, double knockback, double launch, boolean applyCryo) {
		// The hitbox is the boss's box grown by 5 and moved 3 blocks along the look vector, so the
		// hit lands mostly in front.
		AABB hitbox = this.m_20191_().m_82400_(5.0).m_82383_(this.m_20154_().m_82490_(3.0));
		for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, hitbox, this::isValidTarget)) {
			breakPlayerShield(e);

			// Against a cryo-marked target the bonus is added, and a landed hit also feeds the
			// shield. Example: 30 + 5 = 35 damage gives +24.5 shield. Cryo and knockback apply
			// only if the damage call returns true.
			float finalDamage = baseDmg;
			boolean hasCryo = hasCryoTarget(e);
			if (hasCryo) {
				finalDamage += cryoBonus;
			}

			if (e.m_6469_(this.m_269291_().m_269333_(this), finalDamage)) {
				spawnCryoAt(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
				if (hasCryo) gainShield(finalDamage);
				if (applyCryo) applyCryoEffect(e, 120, 0);
				Vec3 pushDir = e.m_20182_().m_82546_(this.m_20182_()).m_82541_();
				e.m_20334_(pushDir.f_82479_ * knockback, launch, pushDir.f_82481_ * knockback);
				e.f_19812_ = true;
			}
		}
	}

	// Expanding ground ring that only hits entities standing on the ring's edge
	private void processShockwave() {
		if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sLevel) {
			// Draws 15 particles per block of radius. It damages entities whose horizontal
			// distance lies in the band from radius − 1 to radius + 0.5 and whose feet are below
			// boss y + 1. Example: at radius 5 the band is 4.0 to 5.5.
			int numParticulas = (int) (waveRadius * 15);
			for (int i = 0; i < numParticulas; i++) {
				double angulo = 2 * Math.PI * i / numParticulas;
				double px = this.m_20185_() + waveRadius * Math.cos(angulo);
				double pz = this.m_20189_() + waveRadius * Math.sin(angulo);
				spawnCryoAt(px, this.m_20186_() + 0.1, pz, 1, 0, 0, 0, 0);
				if (i % 2 == 0) sLevel.m_8767_(ParticleTypes.f_123796_, px, this.m_20186_() + 0.5, pz, 1, 0, 0, 0, 0.05);
			}

			// The search box spans only from the boss's y to 1.5 above it, so entities well above
			// or below the ring are never checked.
			AABB searchArea = new AABB(this.m_20185_() - waveRadius - 1, this.m_20186_(), this.m_20189_() - waveRadius - 1, this.m_20185_() + waveRadius + 1, this.m_20186_() + 1.5, this.m_20189_() + waveRadius + 1);

			for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, searchArea, this::isValidTarget)) {
				double distH = Math.sqrt(Math.pow(e.m_20185_() - this.m_20185_(), 2) + Math.pow(e.m_20189_() - this.m_20189_(), 2));
				boolean isNotJumpingHigh = e.m_20186_() < this.m_20186_() + 1.0;

				if (distH >= waveRadius - 1.0 && distH <= waveRadius + 0.5 && isNotJumpingHigh) {
					breakPlayerShield(e);
					boolean hasCryo = hasCryoTarget(e);

					if (e.m_6469_(this.m_269291_().m_269333_(this), 20.0f)) {
						spawnCryoAt(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
						if (hasCryo) gainShield(20.0f);
						applyCryoEffect(e, 80, 0);
					}
				}
			}
		}
	}

	private void executeIceBeam(Level world, double x, double y, double z) {
		// The beam starts one block along dir from a point at eye height minus 1.5. A
		// collider-only ray capped at 64 blocks sets the length, so blocks stop it but fluids do
		// not.
		Vec3 targetPos = this.lockedTargetPos != null ? this.lockedTargetPos : this.m_20182_().m_82549_(this.m_20154_().m_82490_(10.0));
		double heightOffset = this.m_20192_() - 1.5;
		Vec3 eyeVec = new Vec3(this.m_20185_(), this.m_20186_() + heightOffset, this.m_20189_());

		Vec3 dir = targetPos.m_82546_(eyeVec).m_82541_();
		Vec3 actualStart = eyeVec.m_82549_(dir.m_82490_(1.0));
		float beamYaw = this.lockedYaw;
		// Pitch is the negated elevation angle in degrees. A level dir gives 0, and a dir pointing
		// down gives a positive pitch.
		float beamPitch = (float) -(Math.atan2(dir.f_82480_, Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)) * 57.29577951308232);

		HitResult hitResult = world.m_45547_(new ClipContext(actualStart, actualStart.m_82549_(dir.m_82490_(64.0)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		double hitDistance = hitResult.m_82450_().m_82554_(actualStart);

		if (world instanceof ServerLevel sLevel) {
			SimpleParticleType energy = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_energy_particle"));

			if (actionTick % 5 == 0) {
				Vec3 hitLoc = hitResult.m_82450_();
				spawnCryoAt(hitLoc.f_82479_, hitLoc.f_82480_ + 0.85, hitLoc.f_82481_, 5, 0.5, 0.5, 0.5, 0.1);
			}

			// Keep a single beam entity alive and reposition it every tick
			activeBeamEntities.removeIf(Entity::m_213877_);
			// Finished entities are pruned first, so a discarded beam is replaced the same tick.
			// Otherwise the existing one is moved, keeping at most one.
			if (activeBeamEntities.isEmpty()) {
				Entity beam = EmberAndIcicleModEntities.IS_ICE_BEAM_ATK.get().m_262496_(sLevel, BlockPos.m_274561_(actualStart.f_82479_, actualStart.f_82480_, actualStart.f_82481_), null);
				if (beam != null) activeBeamEntities.add(beam);
			}

			if (!activeBeamEntities.isEmpty()) {
				Entity beam = activeBeamEntities.get(0);
				beam.m_7678_(actualStart.f_82479_, actualStart.f_82480_, actualStart.f_82481_, beamYaw, beamPitch);
				if (beam instanceof ISIceBeamATKEntity myBeam) {
					// The beam is drawn one block past the block hit so it visibly reaches the
					// surface.
					myBeam.setBeamLength((float) hitDistance + 1.0f);
					myBeam.setBeamPitch(beamPitch);
					myBeam.setBeamYaw(beamYaw);
				}
			}

			if (energy != null) {
				for (double i = 1.0; i <= hitDistance; i += 1.0) {
					Vec3 linePos = actualStart.m_82549_(dir.m_82490_(i));
					double visualParticleY = linePos.f_82480_ + 0.85;
					double vX = (Math.random() - 0.5) * 2.0;
					double vY = (Math.random() - 0.5) * 2.0;
					double vZ = (Math.random() - 0.5) * 2.0;
					sLevel.m_8767_(energy, linePos.f_82479_, visualParticleY, linePos.f_82481_, 0, vX, vY, vZ, 1.0);
					if (Math.random() < 0.5) sLevel.m_8767_(ParticleTypes.f_175821_, linePos.f_82479_, visualParticleY, linePos.f_82481_, 1, 0.4, 0.4, 0.4, 0.05);
				}
			}
		}

		if (actionTick % 10 == 0) {
			// Every 10 ticks, 6-block cubes centred every 1.5 blocks along the beam, up to 2
			// blocks past the hit, look for entities to damage for 15 and freeze.
			for (double i = 1.0; i <= hitDistance + 2.0; i += 1.5) {
				Vec3 checkPos = actualStart.m_82549_(dir.m_82490_(i));
				AABB hitbox = new AABB(checkPos.f_82479_ - 3.0, checkPos.f_82480_ - 3.0, checkPos.f_82481_ - 3.0, checkPos.f_82479_ + 3.0, checkPos.f_82480_ + 3.0, checkPos.f_82481_ + 3.0);
				for (LivingEntity e : world.m_6443_(LivingEntity.class, hitbox, this::isValidTarget)) {
					breakPlayerShield(e);
					boolean hasCryo = hasCryoTarget(e);

					if (e.m_6469_(this.m_269291_().m_269333_(this), 15.0f)) {
						spawnCryoAt(e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
						if (hasCryo) gainShield(15.0f);
					}

					// Each beam hit stacks the cryo amplifier up to 3
					MobEffectInstance currentCryo = e.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
					// No cryo gives amplifier 0, and each later hit adds one up to 3.
					// applyCryoEffect then keeps whichever amplifier is larger.
					int amp = currentCryo != null ? Math.min(3, currentCryo.m_19564_() + 1) : 0;
					applyCryoEffect(e, 120, amp);
				}
			}
		}
	}

	private void gainShield(float amount) {
		// The shield gains 70% of the damage dealt, capped at 80. Example: a 40-damage landing hit
		// adds 28.
		float actualGain = amount * 0.7F;
		float currentShield = this.f_19804_.m_135370_(DATA_SHIELD);
		this.f_19804_.m_135381_(DATA_SHIELD, Math.min(80, currentShield + actualGain));
	}

	private void clearBeamEntities() {
		// Discards the tracked beams and zeroes the pending ray extra attack. It runs on every
		// reset, at the end of the ray, on removal and each tick while dying.
		for (Entity e : this.activeBeamEntities) {
			if (e != null && !e.m_213877_()) e.m_146870_();
		}
		this.activeBeamEntities.clear();
		rayExtraAttack = 0;
	}

	private boolean isValidTarget(Entity e) {
		// Excludes dead entities, the boss itself, its beam entity, and players failing either of
		// the two player checks. All area attacks use this filter.
		if (!e.m_6084_() || e == this || e instanceof ISIceBeamATKEntity) return false;
		if (e instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
		return true;
	}

	private void addUltimateCharge(int amount) {
		int current = this.f_19804_.m_135370_(DATA_ULTIMATE_CHARGE);
		// Charge is capped at 100, the value decideNextAttack tests for.
		this.f_19804_.m_135381_(DATA_ULTIMATE_CHARGE, Math.min(100, current + amount));
	}

	/**
	 * Ends the current action and starts the cooldown. It also clears beams and the aim point and
	 * sets the clip to "empty" so the movement controller takes over.
	 */
	private void resetAction(int cooldownTicks) {
		clearBeamEntities();
		this.isPerformingAction = false;
		this.currentAction = "none";
		this.actionTick = 0;
		this.lockedTargetPos = null;

		this.setAnimation("empty");
		this.animationprocedure = "empty";

		this.globalCooldown = cooldownTicks;
	}

	/**
	 * Only texture, ultimate charge, shield and the health-scaling count persist. Action state is
	 * not saved, so a reloaded boss starts idle.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128405_("DataUltimateCharge", this.f_19804_.m_135370_(DATA_ULTIMATE_CHARGE));
		compound.m_128350_("DataShield", this.f_19804_.m_135370_(DATA_SHIELD));
		compound.m_128405_("MaxPlayersSeen", this.maxPlayersSeen);
	}

	/**
	 * Each key is optional, and missing ones keep their defaults from defineSynchedData and the
	 * field initialisers.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataUltimateCharge"))
			this.f_19804_.m_135381_(DATA_ULTIMATE_CHARGE, compound.m_128451_("DataUltimateCharge"));
		if (compound.m_128441_("DataShield"))
			this.f_19804_.m_135381_(DATA_SHIELD, compound.m_128457_("DataShield"));
		if (compound.m_128441_("MaxPlayersSeen"))
			this.maxPlayersSeen = compound.m_128451_("MaxPlayersSeen");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.2).m_22268_(Attributes.f_22276_, 300).m_22268_(Attributes.f_22284_, 20).m_22268_(Attributes.f_22285_, 2).m_22268_(Attributes.f_22281_, 0).m_22268_(Attributes.f_22277_, 128).m_22268_(Attributes.f_22278_, 300).m_22266_(EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get());
	}

	/**
	 * Uses the Forge spawning packet so the client builds the entity through the
	 * PlayMessages.SpawnEntity constructor.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1.0f);
	}

	/**
	 * On the client, each change to ANIMATION or ANIM_SEQ prints both values and the tick count to
	 * standard output.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (this.m_9236_().m_5776_() && (key == ANIMATION || key == ANIM_SEQ)) {
			System.out.println("[GECKO-NET] llegó dato | ANIMATION=" + this.f_19804_.m_135370_(ANIMATION) + " | SEQ=" + this.f_19804_.m_135370_(ANIM_SEQ) + " | Tick: " + this.f_19797_);
		}
	}

	// Idle/walk/death loop, only while no action animation is running
	private PlayState movementPredicate(AnimationState event) {
		// While the name is "empty", this controller plays death or Idle when the boss is nearly
		// still (limb swing within ±0.15), and Walking otherwise. Any action name stops it,
		// leaving the procedure controller alone.
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		if (networkAnim != null && !networkAnim.equals("undefined")) this.animationprocedure = networkAnim;

		String anim = this.animationprocedure;
		if (anim.equals("empty")) {
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				if (this.m_21224_()) return event.setAndContinue(RawAnimation.begin().thenPlay("death"));
				return event.setAndContinue(RawAnimation.begin().thenLoop("Idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("Walking"));
		}
		return PlayState.STOP;
	}

	/**
	 * Starts at −1 so the first action clip always differs from the synced sequence, which starts
	 * at 0.
	 */
	private int lastSeq = -1;

	/**
	 * Plays the action clip once and holds it. The controller is reset only when the name or the
	 * sequence number changes, so a clip is not restarted every frame.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);

		if (networkAnim != null && !networkAnim.equals("undefined")) this.animationprocedure = networkAnim;

		String anim = this.animationprocedure;

		if (anim.equals("empty")) {
			this.prevAnim = "empty";
			return PlayState.STOP;
		}

		if (!anim.equals(this.prevAnim) || currentSeq != lastSeq) {
			event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));

			this.prevAnim = anim;
			this.lastSeq = currentSeq;
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 0, so switching between movement loops and
		// action clips happens with no blending.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
	}

	/**
	 * Counts ticks from death. The death sound plays on the first tick, and rewards and removal
	 * happen on tick 70.
	 */
	@Override
	protected void m_6153_() {
		this.f_20919_++;
		if (this.f_20919_ == 1) {
			playModSound("isdeath", 3.0f, 1.0f);
		}

		if (this.f_20919_ == 70) {
			if (!this.m_9236_().m_5776_()) {
				Item relicItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "mechanical_glacial_core_relic"));
				Item mourniteItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "mournite_ingot"));
				Item cryoCrystalItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "cryo_crystal"));

				// Every nearby player gets the rewards; whatever does not fit is dropped
				if (relicItem != null) {
					// Rewards go out only if the relic item is registered. Each living player
					// within 128 blocks who passes the m_5833_ check gets 1 relic, 5 mournite
					// ingots and 10 cryo crystals, each only if that item is registered.
					List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(128.0));
					for (Player p : players) {
						if (p.m_6084_() && !p.m_5833_()) {
							ItemStack relicStack = new ItemStack(relicItem, 1);
							// Adding to the inventory shrinks the stack by what fit. A non-empty
							// remainder is then dropped at the player.
							p.m_150109_().m_36054_(relicStack);
							if (!relicStack.m_41619_()) p.m_36176_(relicStack, false);

							if (mourniteItem != null) {
								ItemStack mourniteStack = new ItemStack(mourniteItem, 5);
								p.m_150109_().m_36054_(mourniteStack);
								if (!mourniteStack.m_41619_()) p.m_36176_(mourniteStack, false);
							}

							if (cryoCrystalItem != null) {
								ItemStack cryoCrystalStack = new ItemStack(cryoCrystalItem, 10);
								p.m_150109_().m_36054_(cryoCrystalStack);
								if (!cryoCrystalStack.m_41619_()) p.m_36176_(cryoCrystalStack, false);
							}
						}
					}
				}
			}

			// Calls the overridden removal, so beams are cleared and the fight music stopped
			// before the final step.
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}
}
