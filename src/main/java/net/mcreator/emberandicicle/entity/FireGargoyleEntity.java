/*
 * A flying boss whose server-side update loop runs one named action at a time, such as a melee
 * strike, a dive, fireball volleys, summons, a shield or a beam. handleActionFrame moves each
 * action forward by actionTick. A phase either chains to its next phase through startAction or
 * finishes through resetAction. Synced values carry the animation name, a restart counter,
 * ultimate charge, shield amount and timer, and screen shake, and two GeckoLib controllers read
 * them to pick animations. Incoming damage passes through action immunity windows, source filters,
 * the shield and a damage cap before the base handler sees it. Fields such as the beam list,
 * tornado spawn point, locked dash target and burning-area position carry state between the
 * updates of one action.
 */
package net.mcreator.emberandicicle.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.utils.BossCombatUtils;
import net.mcreator.emberandicicle.utils.BossMusicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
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

public class FireGargoyleEntity extends Monster implements GeoEntity {
	/**
	 * Synced values are written on the server and read on both sides. Each accessor below is given
	 * its starting value in m_8097_ and is read and written through the entity's synced data in
	 * the update loop, the damage handler and the animation predicates.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Ultimate charge from 0 to 100. addUltimateCharge clamps it at 100, decideNextAttack starts
	 * the beam and zeroes it once it reaches 100, and it is saved as DataFGAultimateCharge.
	 */
	public static final EntityDataAccessor<Integer> DATA_FGAultimateCharge = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Shield points that absorb damage before health. The shield_cast action sets them to a fifth
	 * of max health, and the damage handler reduces them.
	 */
	public static final EntityDataAccessor<Float> DATA_SHIELD = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135029_);
	/**
	 * Shield lifetime in updates, set to 600 by shield_cast and lowered by one per update while
	 * shield points remain. It is also zeroed when the shield breaks.
	 */
	public static final EntityDataAccessor<Integer> DATA_SHIELD_TIMER = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Shake countdown. Impacts set it to values such as 15, 35, 40 or 50, and the server update
	 * lowers it by one until it reaches 0.
	 */
	public static final EntityDataAccessor<Integer> SCREEN_SHAKE = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Incremented by every startAction so procedurePredicate restarts an animation even when the
	 * same name is sent again, for example dive_bomb_start chosen twice in a row through a
	 * fallback branch.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.m_135353_(FireGargoyleEntity.class, EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the animation name. Server code sets it together with ANIMATION, and both
	 * predicates overwrite it from the synced value on the client.
	 */
	public String animationprocedure = "empty";
	/**
	 * Last animation the procedure controller started. startAction resets it to "empty" so the
	 * next predicate call always sees a change.
	 */
	String prevAnim = "empty";

	/**
	 * While true, BossDoNothingGoal holds the goals, the attack picker is skipped, and the damage
	 * handler grants its action immunity windows.
	 */
	public boolean isPerformingAction = false;
	/**
	 * Updates since the current phase began. startAction zeroes it for every phase, so each case's
	 * thresholds count from that phase's own start.
	 */
	private int actionTick = 0;
	/**
	 * Selects the case in handleActionFrame. The value "none" means idle.
	 */
	private String currentAction = "none";
	private String lastAction = "none";
	/**
	 * Blocks most table entries from being picked twice in a row. The ultimate and shield picks
	 * never write it, so they do not affect the next choice.
	 */
	private String lastAttackChoice = "none";
	/**
	 * Updates to wait after an action ends before another is picked. resetAction sets it to 10 at
	 * or below half health and 21 above.
	 */
	private int globalCooldown = 0;
	/**
	 * Set to 1200 when a shield goes up, so no new shield is cast for that many updates.
	 */
	private int shieldCooldown = 0;
	/**
	 * Set to 400 when magma assault is picked.
	 */
	private int magmaAssaultCooldown = 0;
	/**
	 * Counts updates that have a living target. Each time it reaches ticksNeeded, one point of
	 * charge is added and the counter restarts.
	 */
	private int passiveUltiTimer = 0;
	/**
	 * Counts consecutive updates without a living target. At 400 the boss heals to full and the
	 * counter restarts.
	 */
	private int noTargetTimer = 0;
	/**
	 * Every 135 updates outside an action, evaluateSmartTarget may switch targets.
	 */
	private int smartTargetTimer = 0;
	private int wingFlapTimer = 0;
	/**
	 * Passed into and returned by BossCombatUtils.handleBossMusic on every server update. A
	 * nonzero value at removal triggers a stopsound command.
	 */
	private int musicTimer = 0;
	/**
	 * Player-count value returned by updateBossHealthScaling every 250 updates and persisted as
	 * MaxPlayersSeen.
	 */
	private int maxPlayersSeen = 1;

	/**
	 * Beam entities spawned by the ultimate. executeUltimateBeam keeps at most one alive, and
	 * clearBeamEntities discards them on reset, death and removal.
	 */
	private final List<Entity> activeBeamEntities = new ArrayList<>();
	/**
	 * Ground point chosen on the first tick of tornado_summon. It is reused for marker particles
	 * and for the spawn on tick 25.
	 */
	private double tornadoSpawnX = 0.0D;
	private double tornadoSpawnY = 0.0D;
	private double tornadoSpawnZ = 0.0D;

	/**
	 * Burning area left by the magma assault impact. The timer is set to 100 and counts down once
	 * per server update, and the coordinates are the boss's position at the impact.
	 */
	private int puddleTimer = 0;
	private double puddleX = 0.0D;
	private double puddleY = 0.0D;
	private double puddleZ = 0.0D;
	/**
	 * Target position captured on tick 16 of magma_assault_start. The dash aims at it, and
	 * resetAction clears it.
	 */
	private Vec3 lockedTargetPos = null;

	/**
	 * Constructor for client-side spawning from the spawn packet. It delegates to the registered
	 * FIRE_GARGOYLE type.
	 */
	public FireGargoyleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), world);
	}

	public FireGargoyleEntity(EntityType<FireGargoyleEntity> type, Level world) {
		super(type, world);
		f_21364_ = 1000;
		m_21557_(false);
		m_274367_(0.6f);
		this.m_21530_();
		// The boss moves through a FlyingMoveControl, so the update loop steers it by setting move
		// targets rather than by walking.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	// Holds the boss still while a scripted action is running
	public class BossDoNothingGoal extends Goal {
		/**
		 * Owning boss whose isPerformingAction flag gates this goal.
		 */
		private final FireGargoyleEntity mob;

		public BossDoNothingGoal(FireGargoyleEntity mob) {
			this.mob = mob;
			// Holding the move, look and jump flags at priority 0 keeps the wander, float and look
			// goals from running while an action scripts the boss's motion and facing.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		/**
		 * The goal starts and continues exactly while an action is running, so it ends as soon as
		 * resetAction clears the flag.
		 */
		@Override
		public boolean m_8036_() {
			return mob.isPerformingAction;
		}

		@Override
		public boolean m_8045_() {
			return mob.isPerformingAction;
		}

		@Override
		public void m_8056_() {
			mob.m_21573_().m_26573_();
		}
	}

	/**
	 * The first selector gets the freeze goal ahead of flying, floating and looking. The second
	 * selector first retaliates against attackers, then falls back to the nearest player, with
	 * visibility required by the true argument.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new BossDoNothingGoal(this));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomFlyingGoal(this, 1.0));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 32.0F));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/**
	 * Looks the sound up by name in the mod namespace. A missing sound or a client-side call plays
	 * nothing.
	 */
	private void playModSound(String soundName, float volume, float pitch) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", soundName));
		if (sound != null && this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.HOSTILE, volume, pitch);
		}
	}

	/**
	 * Same lookup as playModSound, but the sound plays in the record category.
	 */
	private void playBossMusic(String soundName, float volume, float pitch) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", soundName));
		if (sound != null && this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.RECORDS, volume, pitch);
		}
	}

	/**
	 * True if the entity has the Eternal Flame effect, or if the fallback tag written by
	 * applyEternalFlameEffect still holds a positive duration.
	 */
	private boolean hasEternalFlameTarget(LivingEntity e) {
		return e.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()) || e.getPersistentData().m_128451_("EternalFlameTagDuration") > 0;
	}

	// Falls back to persistent tags when the effect cannot be applied
	private void applyEternalFlameEffect(LivingEntity target, int duration, int amplifier) {
		// The effect is added as non-ambient with visible particles.
		boolean isApplied = target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), duration, amplifier, false, true));
		// The tags are written when the add call fails, and also when it reports success but the
		// effect is still absent afterward. Both duration and amplifier are stored under fixed
		// keys.
		if (!isApplied || !target.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get())) {
			target.getPersistentData().m_128405_("EternalFlameTagDuration", duration);
			target.getPersistentData().m_128405_("EternalFlameTagAmplifier", amplifier);
		}
	}

	/**
	 * Beams are cleared first so they cannot outlive the boss. Then music is stopped, the manager
	 * slot is released and the music tag is removed before base removal runs.
	 */
	@Override
	public void m_142687_(Entity.RemovalReason reason) {
		clearBeamEntities();
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			// Any nonzero musicTimer, positive or negative, sends a stopsound for the boss track
			// to all players through the server's command system.
			if (musicTimer > 0 || musicTimer < 0) {
				sLevel.m_7654_().m_129892_().m_230957_(this.m_20203_().m_81325_(4).m_81324_(), "stopsound @a record ember_and_icicle:fgbossmusic");
			}
		}
		BossMusicManager.releaseMusic(this.m_9236_(), this);
		this.m_20137_("BossMusicPlaying");
		super.m_142687_(reason);
	}

	/**
	 * Defaults, including the base texture and the animation "empty", which both predicates treat
	 * as no procedure animation.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "empty");
		this.f_19804_.m_135372_(TEXTURE, "firegargoylebosstexture");
		this.f_19804_.m_135372_(DATA_FGAultimateCharge, 0);
		this.f_19804_.m_135372_(DATA_SHIELD, 0.0F);
		this.f_19804_.m_135372_(DATA_SHIELD_TIMER, 0);
		this.f_19804_.m_135372_(SCREEN_SHAKE, 0);
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Returns false without touching the entity. All of the boss's damage is dealt inside the
	 * action handlers by calling the victims' own damage method.
	 */
	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	/**
	 * The Cryo check comes first, so that effect is accepted even if it is harmful. Any other
	 * harmful effect is refused, and other effects defer to the base rule.
	 */
	@Override
	public boolean m_7301_(MobEffectInstance effectInstance) {
		if (effectInstance.m_19544_() == EmberAndIcicleModMobEffects.CRYO_EFFECT.get()) {
			return true;
		}
		if (effectInstance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
			return false;
		}
		return super.m_7301_(effectInstance);
	}

	/**
	 * The checks run in this order: action immunity, source filters, death, shield, damage cap,
	 * then base damage. Any refusal returns false before later steps run, so a refused hit neither
	 * plays the hurt sound nor reflects damage.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (isPerformingAction) {
			// Every action grants immunity for its first 20 updates. Because each chained phase
			// resets actionTick, the window repeats at each phase.
			if (actionTick <= 20)
				return false;
			// The beam phases, the magma assault phases and the meteor invocation keep the boss
			// immune for their whole length.
			if (currentAction.startsWith("ultimate_beam") || currentAction.startsWith("magma_assault") || currentAction.equals("meteor_invocation")) {
				return false;
			}
		}
		// Six vanilla damage types are refused outright.
		if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268722_) || source.m_276093_(DamageTypes.f_268565_)
				|| source.m_276093_(DamageTypes.f_268482_) || source.m_276093_(DamageTypes.f_268493_)) {
			return false;
		}
		// Hits attributed to the boss's own summons are ignored, so its meteors, tornadoes,
		// fireballs and flame circles cannot hurt it.
		if (source.m_7639_() instanceof AFGmeteorEntity || source.m_7639_() instanceof FireTornadoFGAEntity || source.m_7639_() instanceof MagmaGargoyleBallEntity
				|| source.m_7639_() instanceof AncientFlameCircleEntity) {
			return false;
		}
		if (this.m_21224_())
			return false;

		// The shield absorbs damage first; overflowing it breaks it in a burst
		float currentShield = this.f_19804_.m_135370_(DATA_SHIELD);
		// Example: with 60 shield points, a 40 hit leaves 20 shield and is blocked. An 80 hit
		// breaks the shield, and 20 damage continues to the cap below.
		if (currentShield > 0) {
			if (this.m_9236_() instanceof ServerLevel sLevel) {
				sLevel.m_8767_(EmberAndIcicleModParticleTypes.SHIELDIMPACT_FG.get(), this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 10, this.m_20205_() / 2.0F,
						this.m_20206_() / 2.0F, this.m_20205_() / 2.0F, 0.1D);
			}
			if (amount <= currentShield) {
				this.f_19804_.m_135381_(DATA_SHIELD, currentShield - amount);
				playModSound("fgshieldblock", 3.0f, 1.0f);
				return false;
			} else {
				// Only the excess past the shield continues. The timer is zeroed too, so the
				// expiry-heal branch cannot fire for this shield.
				amount -= currentShield;
				this.f_19804_.m_135381_(DATA_SHIELD, 0.0F);
				this.f_19804_.m_135381_(DATA_SHIELD_TIMER, 0);
				playModSound("fgshieldblock", 3.0f, 0.8f);
				if (this.m_9236_() instanceof ServerLevel serverLvl) {
					serverLvl.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
					playModSound("fgmeteorexplom", 2.0f, 1.0f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 15);

					// The burst hits live, non-creative, non-spectator players within 6 blocks of
					// the boss's box. Each takes 15 damage, 5 seconds of burn and a push away from
					// the boss.
					AABB explosionBox = this.m_20191_().m_82400_(6.0);
					List<Player> nearbyPlayers = serverLvl.m_45976_(Player.class, explosionBox);
					for (Player p : nearbyPlayers) {
						if (p.m_6084_() && !p.m_7500_() && !p.m_5833_()) {
							p.m_6469_(this.m_269291_().m_269333_(this), 15.0f);
							p.m_20254_(5);
							p.m_147240_(2.0, this.m_20185_() - p.m_20185_(), this.m_20189_() - p.m_20189_());
						}
					}
				}
			}
		}

		// The cap is applied to the post-shield amount with the EASY tier.
		float finalDamage = BossCombatUtils.applyDamageCap(this, amount, BossCombatUtils.BossTier.EASY);
		Entity attacker = source.m_7639_();

		if (attacker instanceof LivingEntity livingAttacker) {
			// A burning living attacker has a 30% chance to take back a tenth of the hit. This
			// uses the post-shield amount, not the capped one, so an 80 hit that loses 60 to the
			// shield reflects 2.
			if (livingAttacker.m_6060_() && Math.random() <= 0.3F) {
				livingAttacker.m_6469_(this.m_269291_().m_269333_(this), amount * 0.1f);
			}
		}

		// The hurt sound plays before the base handler decides, so it sounds even if the base
		// refuses the capped damage.
		playModSound("fghurt", 3.0f, 1.0f);
		return super.m_6469_(source, finalDamage);
	}

	// Prefers close players with low health
	private void evaluateSmartTarget() {
		// Creative, spectating and dead players within 40 blocks of the box are skipped.
		double radius = 40.0;
		List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(radius));
		if (players.isEmpty())
			return;

		Player bestTarget = null;
		double bestScore = Double.MAX_VALUE;

		for (Player p : players) {
			if (p.m_7500_() || p.m_5833_() || !p.m_6084_())
				continue;
			double dist = this.m_20280_(p);
			double hp = p.m_21223_();
			// Lower score wins, and health weighs ten times a unit of the m_20280_ value. Example:
			// value 25 with 20 health scores 225, which beats value 4 with 30 health at 304.
			double score = dist + (hp * 10.0);
			if (score < bestScore) {
				bestScore = score;
				bestTarget = p;
			}
		}

		// The target only changes when a different player wins, so an unchanged best player does
		// not re-trigger targeting.
		if (bestTarget != null && this.m_5448_() != bestTarget) {
			this.m_6710_(bestTarget);
		}
	}

	/**
	 * Runs once per update. The server bookkeeping (shake, health scaling, healing, stray beam
	 * cleanup and the burning area) runs even while the boss is dead. The rest is server-only and
	 * skipped on death.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();

		if (!this.m_9236_().m_5776_()) {
			int currentShake = this.f_19804_.m_135370_(SCREEN_SHAKE);
			if (currentShake > 0)
				this.f_19804_.m_135381_(SCREEN_SHAKE, currentShake - 1);

			// Health scaling is recomputed every 250 updates and its player count is kept for the
			// next call.
			if (this.f_19797_ % 250 == 0) {
				this.maxPlayersSeen = BossCombatUtils.updateBossHealthScaling(this, 300.0, this.maxPlayersSeen, 0.4);
			}

			BossCombatUtils.handlePassiveHealing(this, this.f_19797_, 30, 1.0f);

			// Every 100 updates, unless the beam loop is running, every FGAMagmaBeamEntity within
			// 128 blocks is discarded, including beams this boss no longer tracks.
			if (this.f_19797_ % 100 == 0 && !currentAction.equals("ultimate_beam_loop")) {
				List<FGAMagmaBeamEntity> strayBeams = this.m_9236_().m_45976_(FGAMagmaBeamEntity.class, this.m_20191_().m_82400_(128.0D));
				for (FGAMagmaBeamEntity beam : strayBeams) {
					beam.m_146870_();
				}
			}

			if (puddleTimer > 0) {
				puddleTimer--;
				if (this.m_9236_() instanceof ServerLevel sLevel) {
					// Five sample points per update. The square root of a uniform value makes
					// points spread evenly over the radius-3 disk instead of bunching at the
					// center.
					for (int i = 0; i < 5; i++) {
						double theta = Math.random() * 2 * Math.PI;
						double r = Math.sqrt(Math.random()) * 3.0;
						double px = puddleX + r * Math.cos(theta);
						double pz = puddleZ + r * Math.sin(theta);
						// The scan starts 3 above puddleY and checks 6 blocks downward for the
						// first non-empty collision shape.
						BlockPos.MutableBlockPos testPos = new BlockPos.MutableBlockPos(px, puddleY + 3, pz);
						boolean foundGround = false;
						double surfaceY = puddleY;

						for (int dy = 0; dy < 6; dy++) {
							BlockState state = sLevel.m_8055_(testPos);
							if (!state.m_60812_(sLevel, testPos).m_83281_()) {
								foundGround = true;
								double blockHeight = state.m_60812_(sLevel, testPos).m_83297_(Direction.Axis.Y);
								// Example: with puddleY 64.0 and a half-height slab at y 64, the
								// scan finds it on the fourth step, giving surfaceY 64 + 0.5 +
								// 0.25 = 64.75.
								surfaceY = testPos.m_123342_() + blockHeight + 0.25;
								break;
							}
							testPos.m_122173_(Direction.DOWN);
						}

						if (foundGround) {
							// If the mod particles throw, a vanilla particle is shown instead.
							try {
								sLevel.m_8767_(EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(), px, surfaceY, pz, 1, 0.0D, 0.05D, 0.0D, 0.0D);
								if (Math.random() < 0.25) {
									sLevel.m_8767_(EmberAndIcicleModParticleTypes.ANCIENT_FLAME_PARTICLESP.get(), px, surfaceY, pz, 1, 0.0D, 0.05D, 0.0D, 0.0D);
								}
							} catch (Exception e) {
								sLevel.m_8767_(ParticleTypes.f_123744_, px, surfaceY, pz, 1, 0.0D, 0.05D, 0.0D, 0.0D);
							}
							if (Math.random() < 0.3)
								sLevel.m_8767_(ParticleTypes.f_123756_, px, surfaceY, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						}
					}

					// Every 10 updates, candidates come from a 6×3×6 box. Passing each entity's
					// own y to the distance call leaves only horizontal distance, so the 9.0 limit
					// trims the box to a radius-3 circle.
					if (this.f_19797_ % 10 == 0) {
						AABB puddleBox = new AABB(puddleX - 3, puddleY - 1, puddleZ - 3, puddleX + 3, puddleY + 2, puddleZ + 3);
						for (LivingEntity e : sLevel.m_6443_(LivingEntity.class, puddleBox, this::isValidTarget)) {
							if (e.m_20275_(puddleX, e.m_20186_(), puddleZ) <= 9.0) {
								applyEternalFlameEffect(e, 60, 1);
							}
						}
					}
				}
			}
		}

		// Everything below runs only on the server.
		if (this.m_9236_().m_5776_())
			return;
		// On death the boss is frozen, the death animation is forced and beams are removed. The AI
		// and action steps are then skipped for every remaining update.
		if (this.m_21224_()) {
			this.m_20334_(0, 0, 0);
			isPerformingAction = false;
			this.setAnimation("deadgargo");
			this.animationprocedure = "deadgargo";
			clearBeamEntities();
			return;
		}

		if (!isPerformingAction) {
			wingFlapTimer++;
			if (wingFlapTimer >= 40) {
				playModSound("fgwingsflapingsfx", 2.0f, 1.0f);
				wingFlapTimer = 0;
			}
		} else {
			wingFlapTimer = 0;
		}

		// Roughly a 1 in 300 chance per idle update for a growl.
		if (!isPerformingAction && (int) (Math.random() * 300) == 0) {
			playModSound("fggrowl", 2.5f, 1.0f);
		}

		// A dead target is dropped here so the checks below treat the boss as having no target.
		LivingEntity target = this.m_5448_();
		if (target != null && !target.m_6084_()) {
			this.m_6710_(null);
			target = null;
		}

		smartTargetTimer++;
		// The smart check waits while an action runs and fires on the first idle update after 135.
		// The local target is refreshed in case it changed.
		if (smartTargetTimer >= 135 && !isPerformingAction) {
			evaluateSmartTarget();
			smartTargetTimer = 0;
			target = this.m_5448_();
		}

		int shieldTimer = this.f_19804_.m_135370_(DATA_SHIELD_TIMER);
		float shieldAmt = this.f_19804_.m_135370_(DATA_SHIELD);

		if (shieldAmt > 0) {
			if (this.f_19797_ % 10 == 0) {
				AABB auraBox = this.m_20191_().m_82400_(3.0D);
				for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, auraBox, this::isValidTarget)) {
					applyEternalFlameEffect(e, 60, 1);
				}
			}

			if (shieldTimer > 0) {
				this.f_19804_.m_135381_(DATA_SHIELD_TIMER, shieldTimer - 1);
				// Particles appear when the timer is a multiple of 10. They sit on a radius-3
				// sphere around the boss's middle, with angles picked at random.
				if (shieldTimer % 10 == 0 && this.m_9236_() instanceof ServerLevel sLevel) {
					for (int i = 0; i < 35; i++) {
						double theta = Math.random() * 2 * Math.PI;
						double phi = Math.random() * Math.PI;
						double r = 3.0;
						double px = this.m_20185_() + r * Math.sin(phi) * Math.cos(theta);
						double py = this.m_20186_() + this.m_20206_() / 2.0F + r * Math.cos(phi);
						double pz = this.m_20189_() + r * Math.sin(phi) * Math.sin(theta);
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.SHIELD_FGA.get(), px, py, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						if (Math.random() < 0.3F)
							sLevel.m_8767_(ParticleTypes.f_123800_, px, py, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						if (Math.random() < 0.5)
							sLevel.m_8767_(ParticleTypes.f_123744_, px, py, pz, 1, 0.1D, 0.1D, 0.1D, 0.02D);
					}
				}
			} else {
				// An expired shield converts its remaining amount into healing
				this.m_5634_(shieldAmt);
				this.f_19804_.m_135381_(DATA_SHIELD, 0.0F);
			}
		}

		// Example for ticksNeeded: with 3 players within 32 blocks, 25 - (2 × 2) = 21 updates per
		// charge point. With 8 players the result of 11 is raised to the floor of 12.
		boolean hasTarget = target != null && target.m_6084_();

		if (hasTarget) {
			noTargetTimer = 0;
			passiveUltiTimer++;
			int playersNearby = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(32.0D)).size();
			int ticksNeeded = 25;
			if (playersNearby > 1) {
				ticksNeeded = Math.max(12, 25 - ((playersNearby - 1) * 2));
			}
			if (passiveUltiTimer >= ticksNeeded) {
				addUltimateCharge(1);
				passiveUltiTimer = 0;
			}
		} else {
			noTargetTimer++;
			// After 400 updates without a target the boss is fully healed, so a fight that pauses
			// that long resets its health.
			if (noTargetTimer >= 400) {
				if (this.m_21223_() < this.m_21233_()) {
					this.m_21153_(this.m_21233_());
				}
				noTargetTimer = 0;
			}
		}

		musicTimer = BossCombatUtils.handleBossMusic(this, musicTimer, 2780, "fgbossmusic", noTargetTimer);

		if (globalCooldown > 0)
			globalCooldown--;
		if (shieldCooldown > 0)
			shieldCooldown--;
		if (magmaAssaultCooldown > 0)
			magmaAssaultCooldown--;

		// The increment comes before handleActionFrame, so each phase's first frame sees
		// actionTick 1.
		if (isPerformingAction) {
			actionTick++;
			handleActionFrame();
		} else {
			if (target != null) {
				double dist = this.m_20270_(target);
				float healthPct = this.m_21223_() / this.m_21233_();

				// At or below half health the boss closes to 2.5 blocks at speed 3.0, aiming at
				// the target's feet plus 0.5. Above half it hovers 1.5 above the target's eye
				// height, keeps beyond 5 blocks and moves at 2.5.
				if (healthPct <= 0.5f) {
					if (dist > 2.5 && dist < 40.0) {
						this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(), 3.0D);
					}
				} else {
					if (dist > 5.0 && dist < 40.0) {
						this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + target.m_20192_() + 1.5, target.m_20189_(), 2.5D);
					}
				}
			}

			// A new action is picked only when the cooldown is spent and the target is closer than
			// 30 blocks.
			if (globalCooldown <= 0 && target != null && this.m_20270_(target) < 30.0) {
				decideNextAttack(target);
			}
		}
	}

	/**
	 * Picks at most one action in this priority order: the ultimate at full charge, a rare shield,
	 * magma assault, then a distance-based table.
	 */
	private void decideNextAttack(LivingEntity target) {
		double distance = this.m_20270_(target);
		int ultiCharge = this.f_19804_.m_135370_(DATA_FGAultimateCharge);

		if (ultiCharge >= 100) {
			startAction("ultimate_beam_start", "startgargoylefirebean");
			// Charge is spent at selection, not at the end of the beam.
			this.f_19804_.m_135381_(DATA_FGAultimateCharge, 0);
			return;
		}

		// Shield requires health under half, no shield up and no cooldown, and then succeeds only
		// 5% of the time per pick.
		if (this.m_21223_() < this.m_21233_() * 0.5f && this.f_19804_.m_135370_(DATA_SHIELD) <= 0 && shieldCooldown <= 0 && Math.random() < 0.05F) {
			startAction("shield_cast", "Invocation");
			return;
		}

		if (magmaAssaultCooldown <= 0 && !lastAttackChoice.equals("magma_assault_start") && target != null) {
			int magRand = (int) (Math.random() * 100) + 1;
			float healthPct = this.m_21223_() / this.m_21233_();

			// magRand runs from 1 to 100, so the assault fires 35% of the time at or below half
			// health and 20% above half, unless it was the previous pick.
			if ((healthPct <= 0.5f && magRand <= 35) || (healthPct > 0.5f && magRand <= 20)) {
				this.magmaAssaultCooldown = 400;
				this.lastAttackChoice = "magma_assault_start";
				startAction("magma_assault_start", "startmagmaassault");
				return;
			}
		}

		// Any fire tornado within 100 blocks blocks another tornado summon.
		boolean tornadoExists = !this.m_9236_().m_45976_(FireTornadoFGAEntity.class, this.m_20191_().m_82400_(100.0D)).isEmpty();
		boolean canInvokeMeteors = true;

		String nextAction = "none";
		String anim = "empty";
		int rand = (int) (Math.random() * 100) + 1;

		// At close range the bands are 1-30 atk1, 31-60 dive, 61-80 absorb and 81-100 repel. A
		// band whose action was last falls through to the next check. For example, after atk1 a
		// roll of 25 yields dive_bomb_start.
		if (distance <= 8.0) {
			if (rand <= 30 && !lastAttackChoice.equals("atk1")) {
				nextAction = "atk1";
				anim = "atk1";
			} else if (rand <= 60 && !lastAttackChoice.equals("dive_bomb_start")) {
				nextAction = "dive_bomb_start";
				anim = "startuppingandattack";
			} else if (rand <= 80 && !lastAttackChoice.equals("absorb_repel")) {
				nextAction = "absorb_repel";
				anim = "specialrotate";
			} else {
				nextAction = "repel_up";
				anim = "upping";
			}
		} else {
			// At range the three fireball kinds take 10 points each. At or below half health the
			// tornado band ends at 45, meteors at 55 and invocation at 65; above half these end at
			// 55, 70 and 80. Everything else becomes a dive.
			float healthPct = this.m_21223_() / this.m_21233_();
			if (healthPct <= 0.5f) {
				if (rand <= 10 && !lastAttackChoice.equals("fireball")) {
					nextAction = "fireball";
					anim = "gargoylefireball";
				} else if (rand <= 20 && !lastAttackChoice.equals("fireball_triple")) {
					nextAction = "fireball_triple";
					anim = "gargoylefireball";
				} else if (rand <= 30 && !lastAttackChoice.equals("fireball_shotgun")) {
					nextAction = "fireball_shotgun";
					anim = "gargoylefireball";
				} else if (rand <= 45 && !lastAttackChoice.equals("tornado_summon") && !tornadoExists) {
					nextAction = "tornado_summon";
					anim = "Invocation";
				} else if (rand <= 55 && !lastAttackChoice.equals("meteor_shower")) {
					nextAction = "meteor_shower";
					anim = "Invocation";
				} else if (rand <= 65 && canInvokeMeteors && !lastAttackChoice.equals("meteor_invocation")) {
					nextAction = "meteor_invocation";
					anim = "Invocation2";
				} else {
					nextAction = "dive_bomb_start";
					anim = "startuppingandattack";
				}
			} else {
				if (rand <= 10 && !lastAttackChoice.equals("fireball")) {
					nextAction = "fireball";
					anim = "gargoylefireball";
				} else if (rand <= 20 && !lastAttackChoice.equals("fireball_triple")) {
					nextAction = "fireball_triple";
					anim = "gargoylefireball";
				} else if (rand <= 30 && !lastAttackChoice.equals("fireball_shotgun")) {
					nextAction = "fireball_shotgun";
					anim = "gargoylefireball";
				} else if (rand <= 55 && !lastAttackChoice.equals("tornado_summon") && !tornadoExists) {
					nextAction = "tornado_summon";
					anim = "Invocation";
				} else if (rand <= 70 && !lastAttackChoice.equals("meteor_shower")) {
					nextAction = "meteor_shower";
					anim = "Invocation";
				} else if (rand <= 80 && canInvokeMeteors && !lastAttackChoice.equals("meteor_invocation")) {
					nextAction = "meteor_invocation";
					anim = "Invocation2";
				} else {
					nextAction = "dive_bomb_start";
					anim = "startuppingandattack";
				}
			}
		}

		if (!nextAction.equals("none")) {
			lastAttackChoice = nextAction;
			startAction(nextAction, anim);
		}
	}

	/**
	 * Used both to open an action and to chain phases. It leaves isPerformingAction true and
	 * resets actionTick and prevAnim, and the sequence bump forces clients to restart the
	 * animation.
	 */
	private void startAction(String actionName, String animationName) {
		this.isPerformingAction = true;
		this.currentAction = actionName;
		this.lastAction = actionName;
		this.actionTick = 0;
		this.prevAnim = "empty";
		this.setAnimation(animationName);
		this.animationprocedure = animationName;
		// Bumping the sequence lets clients restart the same animation
		this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
	}

	/**
	 * Filters damage and effect victims to living entities that are not a gargoyle boss or any of
	 * its summons.
	 */
	private boolean isValidTarget(Entity e) {
		return e.m_6084_() && !(e instanceof FireGargoyleEntity) && !(e instanceof FireTornadoFGAEntity) && !(e instanceof AFGmeteorEntity) && !(e instanceof MagmaGargoyleBallEntity)
				&& !(e instanceof AncientFlameCircleEntity) && e.m_6095_() != EmberAndIcicleModEntities.FGA_MAGMA_BEAM.get();
	}

	private void forceLookAtTarget(Vec3 pos) {
		if (pos != null) {
			double dX = pos.f_82479_ - this.m_20185_();
			double dZ = pos.f_82481_ - this.m_20189_();
			double dY = pos.f_82480_ - (this.m_20186_() + this.m_20192_());
			// Yaw is the atan2 angle minus 90 degrees. A target straight along +Z gives atan2 of
			// 90°, so yaw is 0; a target along +X gives yaw -90. Pitch is negative when the target
			// is above eye height.
			float yaw = (float) (Math.atan2(dZ, dX) * (180.0 / Math.PI)) - 90.0f;
			float pitch = (float) -(Math.atan2(dY, Math.sqrt(dX * dX + dZ * dZ)) * (180.0 / Math.PI));

			// The same yaw goes into several rotation fields so the body, head and stored values
			// agree immediately. The look control is then pointed with unlimited turn speeds.
			this.m_146922_(yaw);
			this.f_19859_ = yaw;
			this.f_20883_ = yaw;
			this.f_20884_ = yaw;
			this.f_20885_ = yaw;
			this.f_20886_ = yaw;
			this.m_146926_(pitch);
			this.f_19860_ = pitch;

			this.m_21563_().m_24950_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 360.0F, 360.0F);
		}
	}

	/**
	 * Runs only on the server, once per update while an action is active. Coordinates are captured
	 * once, so every case uses the position from the start of this update.
	 */
	private void handleActionFrame() {
		LivingEntity target = this.m_5448_();
		Level world = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		switch (currentAction) {
			// Ticks 1-15 rise at 0.8 per update while facing the target. Ticks 16-30 hover, lock
			// the target position on tick 16 and pull particles inward from tick 20. Tick 30
			// chains to the dash.
			case "magma_assault_start" -> {
				if (actionTick == 1) {
					playModSound("fgcasting", 3.5f, 0.9f);
					if (world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), x, y + 0.2, z, 1, 0, 0, 0, 0);
					}
				}
				if (actionTick <= 15) {
					this.m_20334_(0, 0.8, 0);
					if (target != null) {
						forceLookAtTarget(target.m_20182_());
					}
				} else if (actionTick <= 30) {
					this.m_20334_(0, 0, 0);
					if (target != null && actionTick == 16) {
						lockedTargetPos = target.m_20182_();
					}
					if (actionTick >= 20 && world instanceof ServerLevel sLevel) {
						for (int i = 0; i < 6; i++) {
							double angle = Math.random() * 2 * Math.PI;
							double radius = 3.0 + Math.random() * 2.0;
							double px = x + Math.cos(angle) * radius;
							double py = y + (Math.random() - 0.5) * 4.0;
							double pz = z + Math.sin(angle) * radius;
							double dx = (x - px) * 0.15;
							double dy = ((y + this.m_20206_() / 2.0F) - py) * 0.15;
							double dz = (z - pz) * 0.15;
							// A count of 0 makes the offsets act as a direction scaled by speed,
							// so each particle flies toward the boss's middle.
							sLevel.m_8767_(ParticleTypes.f_123744_, px, py, pz, 0, dx, dy, dz, 1.0D);
						}
					}
				}
				if (actionTick >= 30) {
					startAction("magma_assault_loop", "loopmagmaassault");
				}
			}
			case "magma_assault_loop" -> {
				if (actionTick == 1) {
					playModSound("fgwhoosmovement", 4.0f, 0.6f);
				}
				// The dash aims at the locked point, else the live target, else 5 blocks straight
				// below.
				Vec3 dashTarget = lockedTargetPos != null ? lockedTargetPos : (target != null ? target.m_20182_() : new Vec3(x, y - 5, z));
				Vec3 dashDir = dashTarget.m_82546_(this.m_20182_()).m_82541_();

				float dashYaw = (float) (Math.atan2(dashDir.f_82481_, dashDir.f_82479_) * (180.0 / Math.PI)) - 90.0f;
				float dashPitch = (float) -(Math.atan2(dashDir.f_82480_, Math.sqrt(dashDir.f_82479_ * dashDir.f_82479_ + dashDir.f_82481_ * dashDir.f_82481_)) * (180.0 / Math.PI));
				this.m_146922_(dashYaw);
				this.f_19859_ = dashYaw;
				this.f_20883_ = dashYaw;
				this.f_20884_ = dashYaw;
				this.f_20885_ = dashYaw;
				this.f_20886_ = dashYaw;
				this.m_146926_(dashPitch);
				this.f_19860_ = dashPitch;
				// The velocity is replaced every update with 3.5 along the normalized direction,
				// so the dash keeps its speed toward the point.
				this.m_20334_(dashDir.f_82479_ * 3.5, dashDir.f_82480_ * 3.5, dashDir.f_82481_ * 3.5);

				if (world instanceof ServerLevel sLevel) {
					for (int i = 0; i < 10; i++) {
						double theta = Math.random() * 2 * Math.PI;
						double r = 1.5;
						sLevel.m_8767_(ParticleTypes.f_123756_, x + Math.cos(theta) * r, y + Math.random() * this.m_20206_(), z + Math.sin(theta) * r, 1, 0, 0, 0, 0);
						sLevel.m_8767_(ParticleTypes.f_123744_, x + Math.cos(theta) * r, y + Math.random() * this.m_20206_(), z + Math.sin(theta) * r, 2, 0.2, 0.2, 0.2, 0.05);
					}
				}

				AABB dashHitbox = this.m_20191_().m_82400_(1.5);
				boolean hitEntityDuringDash = !world.m_6443_(LivingEntity.class, dashHitbox, this::isValidTarget).isEmpty();

				boolean reachedTarget = lockedTargetPos != null && this.m_20182_().m_82557_(lockedTargetPos) < 4.0;

				// The dash ends on ground or wall contact, on hitting any valid entity within 1.5
				// blocks of the box, on reaching the locked point, or after 50 updates.
				if (this.m_20096_() || this.f_19862_ || this.f_19863_ || hitEntityDuringDash || reachedTarget || actionTick > 50) {
					this.m_20334_(0, 0, 0);
					startAction("magma_assault_end", "endmagmaassault");
				}
			}
			case "magma_assault_end" -> {
				this.m_20334_(0, 0, 0);
				// The impact lands on tick 5. It starts a 100-update burning area at the boss's
				// position, deals 35 in a 12×4×12 box, then sends eight lines of 10-damage hits.
				if (actionTick == 5) {
					playModSound("fgdiveonhitfloor", 5.0f, 0.7f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 50);

					puddleX = x;
					puddleY = y;
					puddleZ = z;
					puddleTimer = 100;

					// Only entities whose damage call succeeded are recorded, so an entity that
					// refused the center hit can still be hit by a line.
					List<LivingEntity> alreadyHit = new ArrayList<>();
					AABB centerBox = new AABB(x - 6.0, y - 2.0, z - 6.0, x + 6.0, y + 2.0, z + 6.0);
					for (LivingEntity e : world.m_6443_(LivingEntity.class, centerBox, this::isValidTarget)) {
						if (e.m_6469_(this.m_269291_().m_269333_(this), 35.0f)) {
							e.m_20254_(10);
							applyEternalFlameEffect(e, 120, 0);
							e.m_147240_(3.0, x - e.m_20185_(), z - e.m_20189_());
							alreadyHit.add(e);
						}
					}

					if (world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.EXPLOSIONDIFERENTPARTICLE.get(), x, y + 0.5, z, 10, 2.0, 1.0, 2.0, 0.0);
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.SHIELD_FGA.get(), x, y + 1.0, z, 25, 2.5, 1.5, 2.5, 0.1);
						sLevel.m_8767_(ParticleTypes.f_123812_, x, y, z, 2, 0, 0, 0, 0);
						sLevel.m_8767_(ParticleTypes.f_123813_, x, y, z, 25, 2.0, 1.0, 2.0, 0.0);
						sLevel.m_8767_(ParticleTypes.f_123756_, x, y, z, 60, 3.0, 1.5, 3.0, 0.2);

						// Eight fire lines radiating from the impact point
						double[] angles = { 0, 45, 90, 135, 180, 225, 270, 315 };
						for (double ang : angles) {
							double rad = Math.toRadians(ang);
							// Each line samples 9 points from 1 to 5 blocks at 0.5 steps. A 2×3×2
							// box around each point can hit each entity once across all lines.
							for (double d = 1.0; d <= 5.0; d += 0.5) {
								double lx = x + Math.cos(rad) * d;
								double lz = z + Math.sin(rad) * d;
								sLevel.m_8767_(ParticleTypes.f_123744_, lx, y + 0.2, lz, 5, 0.1, 0.2, 0.1, 0.05);
								sLevel.m_8767_(ParticleTypes.f_123756_, lx, y + 0.2, lz, 1, 0.1, 0.1, 0.1, 0.1);

								AABB lineBox = new AABB(lx - 1.0, y - 1.0, lz - 1.0, lx + 1.0, y + 2.0, lz + 1.0);
								for (LivingEntity le : world.m_6443_(LivingEntity.class, lineBox, this::isValidTarget)) {
									if (!alreadyHit.contains(le) && le.m_6469_(this.m_269291_().m_269333_(this), 10.0f)) {
										le.m_20254_(10);
										applyEternalFlameEffect(le, 120, 0);
										alreadyHit.add(le);
									}
								}
							}
						}
					}
				}
				if (actionTick >= 15) {
					resetAction();
				}
			}
			case "shield_cast" -> {
				if (actionTick == 1)
					playModSound("fgcasting", 3.0f, 1.0f);
				if (actionTick == 25) {
					// With the base 300 max health from createAttributes the shield is 60 points.
					// The timer and cooldown are set on the same tick 25, and the action ends on
					// tick 50.
					this.f_19804_.m_135381_(DATA_SHIELD, this.m_21233_() * 0.2f);
					this.f_19804_.m_135381_(DATA_SHIELD_TIMER, 600);
					this.shieldCooldown = 1200;
				}
				if (actionTick >= 50)
					resetAction();
			}
			case "atk1" -> {
				if (actionTick == 1)
					playModSound("fgwhoosmovement", 3.0f, 1.0f);
				// For ticks 1-11 the boss faces the target and moves toward it at 1.5 while
				// farther than 3 blocks.
				if (actionTick < 12 && target != null) {
					forceLookAtTarget(target.m_20182_());
					if (this.m_20270_(target) > 3.0) {
						Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
						this.m_20334_(dir.f_82479_ * 1.5, dir.f_82480_ * 1.5, dir.f_82481_ * 1.5);
					}
					if (world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(ParticleTypes.f_123796_, x, y + this.m_20206_() / 2.0F, z, 5, 0.5, 0.5, 0.5, 0.05);
						if (actionTick >= 10) {
							Vec3 look = this.m_20154_();
							sLevel.m_8767_(EmberAndIcicleModParticleTypes.WHOOSH_FG_PARTICLE.get(), x - look.f_82479_ * 1.5, y + this.m_20206_() / 2.0F, z - look.f_82481_ * 1.5, 1, 0.2, 0.2, 0.2, 0.0D);
						}
					}
				}
				// Tick 13 stops the boss and strikes if the target is within 6 blocks, for 20
				// damage and 8 seconds of burn. applyDamageAndBurn may then add ultimate charge.
				if (actionTick == 13) {
					this.m_20334_(0, 0, 0);
					if (target != null && this.m_20270_(target) <= 6.0) {
						applyDamageAndBurn(target, 20.0f, 8);
						target.m_147240_(1.12, x - target.m_20185_(), z - target.m_20189_());
					}
				}
				if (actionTick >= 35)
					resetAction();
			}
			case "dive_bomb_start" -> {
				if (actionTick == 1)
					playModSound("fgwhoosmovement", 3.0f, 1.0f);
				// Ticks 11-29 rise at 0.9 per update while facing the target. Tick 30 chains to
				// the dive.
				if (actionTick < 30) {
					if (actionTick > 10)
						this.m_20334_(0, 0.9, 0);
					if (target != null)
						forceLookAtTarget(target.m_20182_());
					if (actionTick == 15 && world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), x, y + 0.2, z, 1, 0, 0, 0, 0);
					}
				}
				if (actionTick >= 30) {
					startAction("dive_bomb_loop", "loopuppingandattack");
				}
			}
			case "dive_bomb_loop" -> {
				if (actionTick == 1)
					playModSound("fgwhoosmovement", 3.5f, 0.8f);
				// For the first 30 updates the dive steers horizontally at 1.8 toward the target
				// while falling at 1.5. After that it keeps its horizontal motion and falls until
				// ground or a 60-update limit.
				if (actionTick <= 30) {
					if (target != null) {
						forceLookAtTarget(target.m_20182_());
						Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
						this.m_20334_(dir.f_82479_ * 1.8, -1.5, dir.f_82481_ * 1.8);
					} else {
						this.m_20334_(0, -1.5, 0);
					}
				} else {
					Vec3 currentMov = this.m_20184_();
					this.m_20334_(currentMov.f_82479_, -1.5, currentMov.f_82481_);
				}
				if (world instanceof ServerLevel sLevel) {
					sLevel.m_8767_(ParticleTypes.f_123796_, x, y + 1.0, z, 3, 0.5, 0.5, 0.5, 0);
					Vec3 look = this.m_20154_();
					sLevel.m_8767_(EmberAndIcicleModParticleTypes.WHOOSH_FG_PARTICLE.get(), x - look.f_82479_ * 2.0, y + 1.0, z - look.f_82481_ * 2.0, 1, 0.2, 0.2, 0.2, 0.0D);
				}
				if (this.m_20096_() || actionTick > 60) {
					this.m_20334_(0, 0, 0);
					startAction("dive_bomb_end", "enduppingandattack");
				}
			}
			case "dive_bomb_end" -> {
				if (actionTick == 1) {
					playModSound("fgdiveonhitfloor", 4.0f, 1.0f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 35);
					this.m_20334_(0, 0, 0);
					// The landing hits everything in a 10×4×10 box for 30 damage with 8 seconds of
					// burn. The action ends on tick 23.
					AABB aabb = new AABB(x - 5.0, y - 2.0, z - 5.0, x + 5.0, y + 2.0, z + 5.0);
					List<LivingEntity> hitEntities = world.m_6443_(LivingEntity.class, aabb, this::isValidTarget);
					for (LivingEntity e : hitEntities) {
						applyDamageAndBurn(e, 30.0f, 8);
						e.m_147240_(2.1, x - e.m_20185_(), z - e.m_20189_());
					}
					if (world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(ParticleTypes.f_123813_, x, y, z, 10, 1.5, 0.5, 1.5, 0.0D);
					}
				}
				if (actionTick >= 23)
					resetAction();
			}
			case "repel_up" -> {
				if (actionTick == 1)
					playModSound("fgwhoosmovement", 3.0f, 1.0f);
				// The boss rises at 0.6 for ticks 1-9.
				if (actionTick < 10) {
					this.m_20334_(0, 0.6, 0);
					if (world instanceof ServerLevel sLevel)
						sLevel.m_8767_(ParticleTypes.f_123796_, x, y, z, 8, 1.0, 0.2, 1.0, 0.05);
				}
				if (actionTick == 5) {
					AABB aabb = new AABB(x - 4.0, y - 3.0, z - 4.0, x + 4.0, y + 3.0, z + 4.0);
					List<LivingEntity> hitEntities = world.m_6443_(LivingEntity.class, aabb, this::isValidTarget);
					for (LivingEntity e : hitEntities) {
						// The push scales with offset, so an entity 4 blocks away gains 2.8
						// horizontally and 0.7 upward.
						e.m_5997_((e.m_20185_() - x) * 0.7, 0.7, (e.m_20189_() - z) * 0.7);
					}
				}
				if (actionTick >= 15)
					resetAction();
			}
			case "absorb_repel" -> {
				if (actionTick == 1)
					playModSound("fgwhoosmovement", 3.0f, 1.0f);
				if (actionTick >= 1 && actionTick <= 10 && world instanceof ServerLevel sLevel) {
					for (int i = 0; i < 5; i++) {
						// Five particle spokes 72° apart advance 30° per update around a radius-3
						// ring.
						double angle = (actionTick * 30 + i * 72) * (Math.PI / 180.0D);
						double radius = 3.0;
						double px = x + Math.cos(angle) * radius;
						double pz = z + Math.sin(angle) * radius;
						sLevel.m_8767_(ParticleTypes.f_123796_, px, y + 0.5, pz, 1, 0.2, 0.5, 0.2, 0.05D);
						if (actionTick == 10)
							sLevel.m_8767_(ParticleTypes.f_123766_, px, y + 1, pz, 1, 0, 0, 0, 0);
					}
				}
				// Pull nearby entities in, then blast them away
				if (actionTick >= 1 && actionTick <= 6) {
					AABB aabb = new AABB(x - 6.0, y - 4.0, z - 6.0, x + 6.0, y + 4.0, z + 6.0);
					for (LivingEntity e : world.m_6443_(LivingEntity.class, aabb, this::isValidTarget)) {
						// On ticks 1-6 each entity's velocity is replaced with 15% of its offset
						// to the boss. An entity 6 blocks away is pulled at 0.9 per update.
						e.m_20334_((x - e.m_20185_()) * 0.15, (y - e.m_20186_()) * 0.15, (z - e.m_20189_()) * 0.15);
					}
				}
				if (actionTick == 10) {
					AABB aabb = new AABB(x - 6.0, y - 4.0, z - 6.0, x + 6.0, y + 4.0, z + 6.0);
					for (LivingEntity e : world.m_6443_(LivingEntity.class, aabb, this::isValidTarget)) {
						// Tick 10 throws entities out at 1.12 times their offset plus 1.2 upward
						// and deals 10 damage.
						e.m_5997_((e.m_20185_() - x) * 1.12, 1.2, (e.m_20189_() - z) * 1.12);
						e.m_6469_(this.m_269291_().m_269333_(this), 10.0f);
					}
				}
				if (actionTick >= 30)
					resetAction();
			}
			case "fireball" -> {
				// For ticks 1-11 the boss faces the target. Tick 12 spawns the projectile, and the
				// action ends on tick 25.
				if (actionTick < 12 && target != null) {
					forceLookAtTarget(target.m_20182_());
					if (actionTick == 5 && world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), x, y + 0.2, z, 1, 0, 0, 0, 0);
					}
				}
				if (actionTick == 12) {
					playModSound("fgmagmaball", 3.0f, 1.0f);
					if (world instanceof ServerLevel sLevel && target != null) {
						Entity fireball = EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL.get().m_262496_(sLevel, BlockPos.m_274561_(x, y + 1.5, z), MobSpawnType.MOB_SUMMONED);
						if (fireball != null) {
							// The velocity aims from the spawn height to the target's mid-body at
							// speed 1.5.
							Vec3 shootVec = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0F, 0).m_82492_(x, y + 1.5, z).m_82541_().m_82490_(1.5D);
							fireball.m_20256_(shootVec);
						}
					}
				}
				if (actionTick >= 25)
					resetAction();
			}
			case "fireball_triple" -> {
				if (actionTick < 12 && target != null) {
					forceLookAtTarget(target.m_20182_());
					if (actionTick == 5 && world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), x, y + 0.2, z, 1, 0, 0, 0, 0);
					}
				}
				if (actionTick == 12) {
					playModSound("fgmagmaball", 3.0f, 1.0f);
					if (world instanceof ServerLevel sLevel && target != null) {
						Vec3 baseDir = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0F, 0).m_82492_(x, y + 1.5, z).m_82541_();
						for (int i = -1; i <= 1; i++) {
							Entity fireball = EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL.get().m_262496_(sLevel, BlockPos.m_274561_(x, y + 1.5, z), MobSpawnType.MOB_SUMMONED);
							if (fireball != null) {
								// Each ball's direction is rotated by -15°, 0° or +15° about the
								// vertical axis. The rotation keeps the horizontal length and the
								// vertical part is unchanged, so every ball still moves at 1.5.
								double angle = i * Math.toRadians(15.0);
								double nx = baseDir.f_82479_ * Math.cos(angle) - baseDir.f_82481_ * Math.sin(angle);
								double nz = baseDir.f_82479_ * Math.sin(angle) + baseDir.f_82481_ * Math.cos(angle);
								fireball.m_20256_(new Vec3(nx, baseDir.f_82480_, nz).m_82490_(1.5D));
							}
						}
					}
				}
				if (actionTick >= 25)
					resetAction();
			}
			case "fireball_shotgun" -> {
				if (actionTick < 12 && target != null) {
					forceLookAtTarget(target.m_20182_());
					if (actionTick == 5 && world instanceof ServerLevel sLevel) {
						sLevel.m_8767_(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), x, y + 0.2, z, 1, 0, 0, 0, 0);
					}
				}
				if (actionTick == 12) {
					playModSound("fgmagmaball", 3.5f, 0.8f);
					if (world instanceof ServerLevel sLevel && target != null) {
						Vec3 baseDir = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0F, 0).m_82492_(x, y + 1.5, z).m_82541_();
						for (int i = 0; i < 5; i++) {
							Entity fireball = EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL.get().m_262496_(sLevel, BlockPos.m_274561_(x, y + 1.5, z), MobSpawnType.MOB_SUMMONED);
							if (fireball != null) {
								// Each of five balls gets up to ±0.25 added per axis, then is
								// renormalized to speed 1.2.
								double spreadX = (Math.random() - 0.5) * 0.5;
								double spreadY = (Math.random() - 0.5) * 0.5;
								double spreadZ = (Math.random() - 0.5) * 0.5;
								Vec3 shootVec = baseDir.m_82520_(spreadX, spreadY, spreadZ).m_82541_().m_82490_(1.2D);
								fireball.m_20256_(shootVec);
							}
						}
					}
				}
				if (actionTick >= 25)
					resetAction();
			}
			case "tornado_summon" -> {
				// On tick 1 the spawn point is chosen. The first qualifying player other than the
				// target in list order is preferred, then the target, else the boss's own column.
				if (actionTick == 1) {
					playModSound("fgcasting", 3.0f, 1.0f);
					if (world instanceof ServerLevel sLevel) {
						double spawnX = x;
						double spawnY = y;
						double spawnZ = z;

						// Prefer a player other than the current target
						AABB searchBox = this.m_20191_().m_82400_(40.0D);
						List<Player> nearbyPlayers = sLevel.m_45976_(Player.class, searchBox);
						Player secondaryTarget = null;
						for (Player p : nearbyPlayers) {
							if (p.m_6084_() && !p.m_7500_() && !p.m_5833_() && p != target) {
								secondaryTarget = p;
								break;
							}
						}

						LivingEntity chosenTarget = secondaryTarget != null ? secondaryTarget : target;

						if (chosenTarget != null) {
							double offsetAngle = Math.random() * 2 * Math.PI;
							// The tornado is placed on a random ring 8 to 12 blocks from the
							// chosen player.
							double distance = 8.0 + Math.random() * 4.0;
							spawnX = chosenTarget.m_20185_() + Math.cos(offsetAngle) * distance;
							spawnY = chosenTarget.m_20186_();
							spawnZ = chosenTarget.m_20189_() + Math.sin(offsetAngle) * distance;
						}

						BlockPos groundPos = BlockPos.m_274561_(spawnX, spawnY, spawnZ);
						// The search descends while the block below is air and stops at y -60 even
						// if still in air. The point is then centered in its block.
						while (world.m_8055_(groundPos.m_7495_()).m_60795_() && groundPos.m_123342_() > -60) {
							groundPos = groundPos.m_7495_();
						}
						tornadoSpawnX = groundPos.m_123341_() + 0.5;
						tornadoSpawnY = groundPos.m_123342_();
						tornadoSpawnZ = groundPos.m_123343_() + 0.5;
					}
				}
				// Ticks 1-24 mark both the boss, with particles orbiting at 20° per update, and
				// the chosen spawn point.
				if (actionTick < 25 && world instanceof ServerLevel sLevel) {
					double radius = 1.5;
					double angle = (actionTick * 20) * (Math.PI / 180.0D);
					double px = x + Math.cos(angle) * radius;
					double pz = z + Math.sin(angle) * radius;
					sLevel.m_8767_(ParticleTypes.f_123744_, px, y + 0.5, pz, 2, 0.1, 0.5, 0.1, 0.05D);
					sLevel.m_8767_(ParticleTypes.f_123756_, tornadoSpawnX, tornadoSpawnY + 0.1, tornadoSpawnZ, 1, 0.3D, 0.0D, 0.3D, 0.0D);
					sLevel.m_8767_(ParticleTypes.f_123744_, tornadoSpawnX, tornadoSpawnY + 0.5, tornadoSpawnZ, 3, 0.5, 0.5, 0.5, 0.05D);
					sLevel.m_8767_(ParticleTypes.f_123777_, tornadoSpawnX, tornadoSpawnY + 0.5, tornadoSpawnZ, 2, 0.4, 0.5, 0.4, 0.02D);
				}
				if (actionTick == 25 && world instanceof ServerLevel sLevel1) {
					EmberAndIcicleModEntities.FIRE_TORNADO_FGA.get().m_262496_(sLevel1, BlockPos.m_274561_(tornadoSpawnX, tornadoSpawnY, tornadoSpawnZ), MobSpawnType.MOB_SUMMONED);
				}
				if (actionTick >= 50)
					resetAction();
			}
			case "meteor_shower" -> {
				if (actionTick == 1)
					playModSound("fgcasting", 3.0f, 1.0f);
				if (actionTick < 25 && world instanceof ServerLevel sLevel) {
					sLevel.m_8767_(ParticleTypes.f_123756_, x + (Math.random() - 0.5) * 3.0, y + 2.0, z + (Math.random() - 0.5) * 3.0, 1, 0.0D, 0.5D, 0.0D, 0.1D);
					if (actionTick % 3 == 0)
						sLevel.m_8767_(ParticleTypes.f_123755_, x, y + 2.0, z, 3, 0.8, 0.2, 0.8, 0.05D);
				}
				if (actionTick == 25) {
					this.f_19804_.m_135381_(SCREEN_SHAKE, 10);
					if (world instanceof ServerLevel sLevel1) {
						// Rolls 15 to 20 meteors.
						int meteorsAmount = 15 + (int) (Math.random() * 6.0);
						List<Vec3> spawnedPositions = new ArrayList<>();
						for (int i = 0; i < meteorsAmount; i++) {
							double offsetX = 0, offsetY = 0, offsetZ = 0;
							boolean validPos = false;
							// Find an open spot below the ceiling, away from other meteors
							for (int attempt = 0; attempt < 15; attempt++) {
								// Each attempt samples within 24 blocks horizontally. The block at
								// the boss's height must be air or pass the second state check.
								offsetX = x + (Math.random() - 0.5) * 48.0;
								offsetZ = z + (Math.random() - 0.5) * 48.0;
								BlockPos.MutableBlockPos mutPos = new BlockPos.MutableBlockPos(offsetX, y, offsetZ);

								if (sLevel1.m_8055_(mutPos).m_60795_() || sLevel1.m_8055_(mutPos).m_247087_()) {
									int highestAirY = mutPos.m_123342_();
									// The scan climbs up to 44 blocks until it meets a block that
									// fails both checks. The meteor goes 2.5 below the last open
									// height, so an immediate ceiling places it at the boss's
									// height minus 2.5.
									for (int h = 1; h < 45; h++) {
										mutPos.m_142448_((int) y + h);
										if (!sLevel1.m_8055_(mutPos).m_60795_() && !sLevel1.m_8055_(mutPos).m_247087_())
											break;
										highestAirY = mutPos.m_123342_();
									}
									offsetY = highestAirY - 2.5;

									validPos = true;
									for (Vec3 p : spawnedPositions) {
										// A candidate too close to an earlier meteor is rejected.
										// A meteor with no valid spot after 15 attempts is
										// skipped, so fewer than rolled may spawn.
										if (p.m_82531_(offsetX, offsetY, offsetZ) < 4.0) {
											validPos = false;
											break;
										}
									}
									if (validPos)
										break;
								}
							}
							if (validPos) {
								spawnedPositions.add(new Vec3(offsetX, offsetY, offsetZ));
								EmberAndIcicleModEntities.AF_GMETEOR.get().m_262496_(sLevel1, BlockPos.m_274561_(offsetX, offsetY, offsetZ), MobSpawnType.MOB_SUMMONED);
							}
						}
					}
				}
				if (actionTick >= 50)
					resetAction();
			}
			case "meteor_invocation" -> {
				// The boss is held still every update and stays immune for all 110 updates.
				this.m_21573_().m_26573_();
				this.m_20334_(0, 0, 0);
				if (actionTick == 1) {
					playModSound("fgshieldblock", 3.0f, 1.0f);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 10);
				}
				if (actionTick == 60) {
					this.setAnimation("empty");
					this.animationprocedure = "empty";
				}
				if (target != null)
					forceLookAtTarget(target.m_20182_());

				// The yaw is read after facing the target, so the circle layout follows the
				// current facing every update.
				float bossYaw = (float) Math.toRadians(this.m_146908_());
				// Circle positions relative to the boss: side, height, back
				double[][] offsets = { { 10, 5, -4 }, { 5, 8, -6 }, { 0, 11, -8 }, { -5, 8, -6 }, { -10, 5, -4 } };

				if (world instanceof ServerLevel sLevel) {
					// The offsets are rotated into world space by the boss's yaw each update.
					// Their heights are clamped by climbing until blocked.
					for (int i = 0; i < offsets.length; i++) {
						double nx = offsets[i][0] * Math.cos(bossYaw) - offsets[i][2] * Math.sin(bossYaw);
						double nz = offsets[i][0] * Math.sin(bossYaw) + offsets[i][2] * Math.cos(bossYaw);
						double desiredHeight = offsets[i][1];
						BlockPos.MutableBlockPos mutPos = new BlockPos.MutableBlockPos(x + nx, y, z + nz);
						double finalYOffset = 0;
						for (int h = 1; h <= desiredHeight; h++) {
							mutPos.m_142448_((int) y + h);
							if (!sLevel.m_8055_(mutPos).m_60795_() && !sLevel.m_8055_(mutPos).m_247087_()) {
								// Example: the center offset wants 11, but a block at height 4
								// leaves 4 - 1.5 = 2.5.
								finalYOffset = Math.max(0, h - 1.5);
								break;
							}
							finalYOffset = h;
						}
						offsets[i][1] = finalYOffset;
					}

					for (int i = 0; i < offsets.length; i++) {
						// The center circle appears on tick 20, the inner pair on 35 and the outer
						// pair on 50. Particles mark each spot until it spawns.
						int spawnTick = 0;
						if (i == 2)
							spawnTick = 20;
						else if (i == 1 || i == 3)
							spawnTick = 35;
						else if (i == 0 || i == 4)
							spawnTick = 50;

						double nx = offsets[i][0] * Math.cos(bossYaw) - offsets[i][2] * Math.sin(bossYaw);
						double nz = offsets[i][0] * Math.sin(bossYaw) + offsets[i][2] * Math.cos(bossYaw);

						if (actionTick > 1 && actionTick < spawnTick) {
							sLevel.m_8767_(ParticleTypes.f_123744_, x + nx, y + offsets[i][1], z + nz, 3, 0.2D, 0.2D, 0.2D, 0.05D);
							sLevel.m_8767_(ParticleTypes.f_123777_, x + nx, y + offsets[i][1], z + nz, 1, 0.1D, 0.1D, 0.1D, 0.02D);
						}

						if (actionTick == spawnTick) {
							sLevel.m_6263_(null, x + nx, y + offsets[i][1], z + nz, SoundEvents.f_11874_, SoundSource.HOSTILE, 1.5f, 0.8f);
							Entity circle = EmberAndIcicleModEntities.ANCIENT_FLAME_CIRCLE.get().m_262496_(sLevel, BlockPos.m_274561_(x + nx, y + offsets[i][1], z + nz), MobSpawnType.MOB_SUMMONED);
							// Each circle is turned once, at spawn, toward the target's mid-body.
							if (circle != null && target != null) {
								double dX = target.m_20185_() - circle.m_20185_();
								double dY = target.m_20186_() + target.m_20206_() / 2.0F - circle.m_20186_();
								double dZ = target.m_20189_() - circle.m_20189_();
								float cYaw = (float) (Math.atan2(dZ, dX) * (180.0 / Math.PI)) - 90.0f;
								float cPitch = (float) -(Math.atan2(dY, Math.sqrt(dX * dX + dZ * dZ)) * (180.0 / Math.PI));
								circle.m_146922_(cYaw);
								circle.m_146926_(cPitch);
							}
						}
					}
				}
				if (actionTick >= 110)
					resetAction();
			}
			// Tick 1 plays the sound, stops movement and sets the shake. Ticks 1-15 turn the body
			// toward the target horizontally, and tick 15 chains to the loop.
			case "ultimate_beam_start" -> {
				if (actionTick == 1) {
					playModSound("fgmagmabeam", 5.0f, 1.0f);
					this.m_21573_().m_26573_();
					this.m_20334_(0, 0, 0);
					this.f_19804_.m_135381_(SCREEN_SHAKE, 40);
				}
				if (target != null && target.m_6084_()) {
					double dX = target.m_20185_() - this.m_20185_();
					double dZ = target.m_20189_() - this.m_20189_();
					float yaw = (float) (Math.atan2(dZ, dX) * (180.0 / Math.PI)) - 90.0f;
					this.m_146922_(yaw);
					this.f_19859_ = yaw;
					this.f_20883_ = yaw;
					this.f_20885_ = yaw;
				}
				if (actionTick >= 15)
					startAction("ultimate_beam_loop", "loopgargoylefirebean");
			}
			case "ultimate_beam_loop" -> {
				// The beam runs until tick 80. Losing the target ends it early through the end
				// phase.
				if (target != null && target.m_6084_()) {
					this.m_21573_().m_26573_();
					this.m_20334_(0, 0, 0);
					executeUltimateBeam(world, x, y, z);
					if (actionTick >= 80) {
						clearBeamEntities();
						startAction("ultimate_beam_end", "endgargoylefirebean");
					}
				} else {
					clearBeamEntities();
					startAction("ultimate_beam_end", "endgargoylefirebean");
				}
			}
			case "ultimate_beam_end" -> {
				if (actionTick >= 20)
					resetAction();
			}
		}
	}

	/**
	 * Each update the beam is re-aimed. It starts 1 block ahead of a point 0.6 below eye height
	 * and raycasts 64 blocks against block colliders, ignoring fluids. The single beam entity is
	 * moved and resized to match.
	 */
	private void executeUltimateBeam(Level world, double x, double y, double z) {
		LivingEntity target = this.m_5448_();
		if (target == null || !target.m_6084_()) {
			clearBeamEntities();
			resetAction();
			return;
		}

		// The aim point is the target's mid-body.
		Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0F, 0);

		double heightOffset = this.m_20192_() - 0.6;
		Vec3 eyeVec = new Vec3(this.m_20185_(), this.m_20186_() + heightOffset, this.m_20189_());

		Vec3 dir = targetPos.m_82546_(eyeVec).m_82541_();
		Vec3 actualStart = eyeVec.m_82549_(dir.m_82490_(1.0));

		float beamYaw = (float) (Math.atan2(dir.f_82481_, dir.f_82479_) * (180.0 / Math.PI)) - 90.0f;
		float beamPitch = (float) -(Math.atan2(dir.f_82480_, Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)) * (180.0 / Math.PI));

		this.m_146922_(beamYaw);
		this.f_19859_ = beamYaw;
		this.f_20883_ = beamYaw;
		this.f_20884_ = beamYaw;
		this.f_20885_ = beamYaw;
		this.f_20886_ = beamYaw;
		this.m_146926_(beamPitch);
		this.f_19860_ = beamPitch;

		HitResult hitResult = world.m_45547_(new ClipContext(actualStart, actualStart.m_82549_(dir.m_82490_(64)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		// The beam length is the distance to the first block hit, or the full 64 when nothing is
		// hit.
		double hitDistance = hitResult.m_82450_().m_82554_(actualStart);

		if (world instanceof ServerLevel sLevel) {
			sLevel.m_8767_(ParticleTypes.f_123744_, actualStart.f_82479_, actualStart.f_82480_, actualStart.f_82481_, 8, 0.3, 0.3, 0.3, 0.05);
			sLevel.m_8767_(ParticleTypes.f_123755_, actualStart.f_82479_, actualStart.f_82480_, actualStart.f_82481_, 2, 0.1, 0.1, 0.1, 0.0);
			if (actionTick % 5 == 0) {
				Vec3 hitLoc = hitResult.m_82450_();
				sLevel.m_8767_(EmberAndIcicleModParticleTypes.EXPLOSIONDIFERENTPARTICLE.get(), hitLoc.f_82479_, hitLoc.f_82480_, hitLoc.f_82481_, 2, 0.5, 0.5, 0.5, 0.0D);
				sLevel.m_6263_(null, hitLoc.f_82479_, hitLoc.f_82480_, hitLoc.f_82481_, SoundEvents.f_11937_, SoundSource.HOSTILE, 1.5f, 0.5f);
			}

			// Keep a single beam entity alive and aligned with the boss
			activeBeamEntities.removeIf(Entity::m_213877_);
			// Removed beams are pruned first, and a new beam is spawned only when none remain, so
			// at most one is tracked.
			if (activeBeamEntities.isEmpty()) {
				Entity beam = EmberAndIcicleModEntities.FGA_MAGMA_BEAM.get().m_262496_(sLevel, BlockPos.m_274561_(actualStart.f_82479_, actualStart.f_82480_, actualStart.f_82481_), MobSpawnType.MOB_SUMMONED);
				if (beam != null) {
					beam.m_146922_(beamYaw);
					beam.m_146926_(beamPitch);
					beam.f_19859_ = beamYaw;
					beam.f_19860_ = beamPitch;
					activeBeamEntities.add(beam);
				}
			}

			if (!activeBeamEntities.isEmpty()) {
				Entity beam = activeBeamEntities.get(0);
				beam.m_7678_(actualStart.f_82479_, actualStart.f_82480_, actualStart.f_82481_, beamYaw, beamPitch);
				beam.m_20256_(dir.m_82490_(0.1));

				if (beam instanceof FGAMagmaBeamEntity myBeam) {
					myBeam.m_146922_(beamYaw);
					myBeam.m_146926_(beamPitch);
					myBeam.f_19859_ = beamYaw;
					myBeam.f_19860_ = beamPitch;
					myBeam.f_20883_ = beamYaw;
					myBeam.f_20884_ = beamYaw;
					myBeam.f_20885_ = beamYaw;
					myBeam.f_20886_ = beamYaw;

					// The length is the hit distance plus 1.
					myBeam.setBeamLength((float) hitDistance + 1.0f);
					myBeam.setBeamPitch(beamPitch);
				}
			}
		}

		if (actionTick % 10 == 0) {
			// Every 10 updates, points from 1 to the hit distance at 1.5 steps are checked with
			// 3-block boxes. For a 10-block beam that means 7 overlapping boxes, and an entity
			// inside several boxes is passed to the damage call once per box.
			for (double i = 1.0; i <= hitDistance; i += 1.5) {
				Vec3 checkPos = actualStart.m_82549_(dir.m_82490_(i));
				AABB hitbox = new AABB(checkPos.f_82479_ - 1.5, checkPos.f_82480_ - 1.5, checkPos.f_82481_ - 1.5, checkPos.f_82479_ + 1.5, checkPos.f_82480_ + 1.5, checkPos.f_82481_ + 1.5);
				List<LivingEntity> hitEntities = world.m_6443_(LivingEntity.class, hitbox, this::isValidTarget);
				for (LivingEntity e : hitEntities) {
					e.m_6469_(this.m_269291_().m_269333_(this), 30.0f);
					e.m_20254_(20);
					applyEternalFlameEffect(e, 100, 0);
				}
			}
		}
	}

	/**
	 * Discards every tracked beam still present, then empties the list.
	 */
	private void clearBeamEntities() {
		for (Entity e : activeBeamEntities) {
			if (e != null && !e.m_213877_()) {
				e.m_146870_();
			}
		}
		activeBeamEntities.clear();
	}

	// Hitting a target that was already burning charges the ultimate
	private void applyDamageAndBurn(LivingEntity target, float damage, int burnSeconds) {
		// Burning is checked before the hit, so the burn this hit applies never counts toward the
		// bonus.
		boolean wasBurning = target.m_6060_();
		if (target.m_6469_(this.m_269291_().m_269333_(this), damage)) {
			target.m_20254_(burnSeconds);
			if (wasBurning) {
				// The bonus is 10 charge below half health and 5 otherwise, granted only if the
				// damage call succeeds.
				int ultiGain = this.m_21223_() < this.m_21233_() / 2.0f ? 10 : 5;
				addUltimateCharge(ultiGain);
			}
		}
	}

	private void addUltimateCharge(int amount) {
		int current = this.f_19804_.m_135370_(DATA_FGAultimateCharge);
		int newCharge = Math.min(100, current + amount);
		// The cue fires only when crossing 90. For example, 88 + 5 = 93 cues, and 93 + 5 = 98 does
		// not.
		if (current < 90 && newCharge >= 90) {
			if (this.m_9236_() instanceof ServerLevel sLevel) {
				playModSound("fgcasting", 4.0f, 1.3f);
				sLevel.m_8767_(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
				sLevel.m_8767_(ParticleTypes.f_123756_, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 15, 1.0, 1.0, 1.0, 0.1D);
			}
		}
		this.f_19804_.m_135381_(DATA_FGAultimateCharge, newCharge);
	}

	/**
	 * Ends any action. It removes the beam, unlocks the dash target, returns to the idle animation
	 * and starts the global cooldown.
	 */
	private void resetAction() {
		clearBeamEntities();
		lockedTargetPos = null;
		this.isPerformingAction = false;
		this.currentAction = "none";
		this.actionTick = 0;
		this.setAnimation("empty");
		this.animationprocedure = "empty";

		float healthPct = this.m_21223_() / this.m_21233_();
		if (healthPct <= 0.5f) {
			this.globalCooldown = 10;
		} else {
			this.globalCooldown = 21;
		}
	}

	/**
	 * Uses Forge's spawning packet, so clients build the boss through the packet constructor.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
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
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	/**
	 * The argument is ignored and the base setter always receives true. m_8107_ also reapplies it
	 * after its base logic on every call.
	 */
	@Override
	public void m_20242_(boolean ignored) {
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_20242_(true);
	}

	/**
	 * Saves texture, charge, shield and maxPlayersSeen. Actions, cooldowns and timers other than
	 * the shield timer are not written, so a reloaded boss starts idle with them at their
	 * defaults.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128405_("DataFGAultimateCharge", this.f_19804_.m_135370_(DATA_FGAultimateCharge));
		compound.m_128350_("DataShield", this.f_19804_.m_135370_(DATA_SHIELD));
		compound.m_128405_("DataShieldTimer", this.f_19804_.m_135370_(DATA_SHIELD_TIMER));
		compound.m_128405_("MaxPlayersSeen", this.maxPlayersSeen);
	}

	/**
	 * Each key is optional, and an absent key keeps the value from m_8097_.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataFGAultimateCharge"))
			this.f_19804_.m_135381_(DATA_FGAultimateCharge, compound.m_128451_("DataFGAultimateCharge"));
		if (compound.m_128441_("DataShield"))
			this.f_19804_.m_135381_(DATA_SHIELD, compound.m_128457_("DataShield"));
		if (compound.m_128441_("DataShieldTimer"))
			this.f_19804_.m_135381_(DATA_SHIELD_TIMER, compound.m_128451_("DataShieldTimer"));
		if (compound.m_128441_("MaxPlayersSeen"))
			this.maxPlayersSeen = compound.m_128451_("MaxPlayersSeen");
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.4).m_22268_(Attributes.f_22276_, 300).m_22268_(Attributes.f_22284_, 15).m_22268_(Attributes.f_22285_, 3)
				.m_22268_(Attributes.f_22281_, 0).m_22268_(Attributes.f_22277_, 128).m_22268_(Attributes.f_22278_, 300).m_22268_(Attributes.f_22280_, 0.5)
				.m_22266_(EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get());
	}

	/**
	 * Plays idle or death animations only while no procedure animation is set. Otherwise it stops
	 * so the procedure controller alone drives the model.
	 */
	private PlayState movementPredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}

		String anim = this.animationprocedure;
		if (anim.equals("empty")) {
			if (this.m_21224_()) {
				return event.setAndContinue(RawAnimation.begin().thenPlay("deadgargo"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idlegargoyle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Starts at -1 so the first non-empty animation always restarts the controller.
	 */
	private int lastSeq = -1;

	/**
	 * Restarts the controller whenever the name or sequence changes. Names containing "loop" in
	 * any case loop, so "loopmagmaassault" repeats while "startmagmaassault" plays once.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);

		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}

		String anim = this.animationprocedure;
		if (anim.equals("empty")) {
			this.prevAnim = "empty";
			return PlayState.STOP;
		}

		if (!anim.equals(this.prevAnim) || currentSeq != this.lastSeq) {
			event.getController().forceAnimationReset();
			String animName = anim.toLowerCase();
			if (animName.contains("loop")) {
				event.getController().setAnimation(RawAnimation.begin().thenLoop(anim));
			} else {
				event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));
			}
			this.prevAnim = anim;
			this.lastSeq = currentSeq;
		}

		return PlayState.CONTINUE;
	}

	// Rewards go straight to every nearby player; overflow is dropped at their feet
	@Override
	protected void m_6153_() {
		// Counts updates after death. Tick 40 hands out rewards on the server and removes the
		// boss.
		++this.f_20919_;
		if (this.f_20919_ == 40) {
			if (!this.m_9236_().m_5776_()) {
				Item fragmentItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "gargoyle_fragment"));
				Item emberItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "primordial_ember_item"));
				Item lesserFlameItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "lesserancestralflame"));
				// Rewards need both the fragment and ember items to be registered. Each live,
				// non-spectating player within 128 blocks gets 8 fragments, 1 ember and, when
				// registered, 5 lesser flames, and whatever the inventory cannot hold is dropped.
				if (fragmentItem != null && emberItem != null) {
					List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(128.0D));
					for (Player p : players) {
						if (p.m_6084_() && !p.m_5833_()) {
							ItemStack fragments = new ItemStack(fragmentItem, 8);
							ItemStack ember = new ItemStack(emberItem, 1);

							p.m_150109_().m_36054_(fragments);
							if (!fragments.m_41619_()) {
								p.m_36176_(fragments, false);
							}

							p.m_150109_().m_36054_(ember);
							if (!ember.m_41619_()) {
								p.m_36176_(ember, false);
							}

							if (lesserFlameItem != null) {
								ItemStack lesserFlames = new ItemStack(lesserFlameItem, 5);
								p.m_150109_().m_36054_(lesserFlames);
								if (!lesserFlames.m_41619_()) {
									p.m_36176_(lesserFlames, false);
								}
							}
						}
					}
				}
			}
			// Going through this class's removal also clears beams and releases music.
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * Two controllers with no transition time. "movement" handles idle and death, and "procedure"
	 * handles action animations.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Server code calls this, and clients see the change through the synced value that both
	 * predicates read.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
	}
}
