/*
 * Drives a hovering hostile drone whose server-side behaviour is a small state machine run from
 * m_6075_. With no target it wanders and periodically sweeps a scan beam. With a target it orbits,
 * heals hurt allies of the three allied entity types, strikes in melee or fires a laser
 * projectile. Each action is started by startAction, advanced one frame per call by
 * handleActionFrame through actionTick, and ended by resetAction or by chaining into another
 * startAction. Cooldown fields shared by all actions (globalCooldown, healCooldown, scanCooldown,
 * alertTimer) decide which action may start next, while animation names reach two GeckoLib
 * controllers through the synced ANIMATION and ANIM_SEQ keys.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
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

public class CryoAerialWatcherEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CryoAerialWatcherEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Name of the current action animation; "empty" means none, and the movement controller only
	 * plays while it holds that value.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CryoAerialWatcherEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CryoAerialWatcherEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Counter bumped by every setAnimation call, so procedurePredicate can tell a repeat of the
	 * same animation name from the one already playing.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.m_135353_(CryoAerialWatcherEntity.class, EntityDataSerializers.f_135028_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the animation name; both predicates overwrite it from ANIMATION on each
	 * evaluation unless the synced value is null or "undefined".
	 */
	public String animationprocedure = "empty";
	/**
	 * Name last started by procedurePredicate; set back to "empty" when no action animation plays,
	 * so the next one counts as new.
	 */
	String prevAnim = "empty";

	// --- AI STATE VARIABLES ---
	private boolean isPerformingAction = false;
	/**
	 * actionTick is 0 after startAction and is incremented before each handleActionFrame call, so
	 * the first frame of an action sees 1; m_6075_ cuts any action off once it passes 80.
	 */
	private int actionTick = 0;
	private String currentAction = "none";
	/**
	 * Idle ticks left before the next scanner action; the first scan comes after 40 ticks spent
	 * with no target and no action.
	 */
	private int scanCooldown = 40;
	/**
	 * Set to 1200 when a target is gained or dropped and counted down only while there is no
	 * target; while above zero, the cooldown after a scan uses the shorter 60-based value instead
	 * of the 120-based one.
	 */
	private int alertTimer = 0;
	/**
	 * Shared cooldown set after an attack or heal; no melee, laser or heal can start while it is
	 * above zero.
	 */
	public int globalCooldown = 0;

	/**
	 * Facing captured on the first scanner frame; the beam keeps this direction even while the
	 * body turns, and resetAction clears it.
	 */
	private Vec3 lockedLookDirection = null;
	/**
	 * Sign of the orbit step, +1 or -1.
	 */
	private int orbitDirection = 1;
	/**
	 * Ticks left before the orbit direction is re-rolled.
	 */
	private int orbitTimer = 0;
	/**
	 * Orbit angle in radians around the target, kept between calls so the circle continues
	 * smoothly.
	 */
	private double orbitAngle = 0;

	/**
	 * Ticks before another heal may start: 600 after a finished or damage-interrupted heal, 200
	 * after one abandoned because the ally was lost.
	 */
	private int healCooldown = 0;
	/**
	 * Ally chosen when a heal starts; read by both heal phases.
	 */
	private LivingEntity healTarget = null;

	// --- DYNAMIC IDLE MOVEMENT ---
	private Vec3 idleWanderTarget = null;
	/**
	 * Ticks before a fresh wander point is picked even if the current one is not reached; zeroed
	 * early on collision or a blocked path.
	 */
	private int idleWanderTimer = 0;

	/**
	 * Builds the entity from the registered CRYO_AERIAL_WATCHER type; the packet argument is not
	 * read.
	 */
	public CryoAerialWatcherEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.CRYO_AERIAL_WATCHER.get(), world);
	}

	/**
	 * Installs a FlyingMoveControl, which pairs with the FlyingPathNavigation returned by m_6037_.
	 */
	public CryoAerialWatcherEntity(EntityType<CryoAerialWatcherEntity> type, Level world) {
		super(type, world);
		f_21364_ = 12;
		m_21557_(false);
		m_274367_(0.6f);
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	/**
	 * Starting ANIMATION at "empty" means both predicates begin in the idle/fly state rather than
	 * an action; ANIM_SEQ starts at 0, above lastSeq's -1.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "empty");
		this.f_19804_.m_135372_(TEXTURE, "icemechanicaldronetexture");
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return (String) this.f_19804_.m_135370_(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Writes the name to both the synced key and the local field, then increments ANIM_SEQ; the
	 * increment lets procedurePredicate restart an animation even when the same name is set twice.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
		this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
	}

	/**
	 * Adds a FloatGoal at priority 1; the rest of the behaviour below is run by hand in m_6075_
	 * rather than through goals.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	/**
	 * Rejects anything that is not a LivingEntity or whose m_6084_ is false, the three allied
	 * entity types, laser projectiles, and players for whom m_7500_ or m_5833_ is true. Used by
	 * the scan beam and when retaliating against an attacker.
	 */
	private boolean isValidTarget(Entity e) {
		if (!(e instanceof LivingEntity living) || !living.m_6084_())
			return false;
		if (e instanceof CryoAerialWatcherEntity || e instanceof CryosAutomatonEntity || e instanceof CryosExecutionerEntity)
			return false;
		if (e instanceof CryolasershotprojectileEntity)
			return false;
		if (e instanceof Player p && (p.m_7500_() || p.m_5833_()))
			return false;
		return true;
	}

	/**
	 * Refuses effects whose registry id is in the "ember_and_icicle" namespace with path "cryo" or
	 * "cryo_effect"; any other effect, or one with no registry key, falls through to the super
	 * check.
	 */
	@Override
	public boolean m_7301_(MobEffectInstance effectInstance) {
		ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effectInstance.m_19544_());
		if (effectId != null && effectId.m_135827_().equals("ember_and_icicle")) {
			String path = effectId.m_135815_();
			if (path.equals("cryo") || path.equals("cryo_effect"))
				return false;
		}
		return super.m_7301_(effectInstance);
	}

	/**
	 * Sounds are looked up in the sound registry by id on every call rather than cached.
	 */
	@Override
	protected SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "droneidle"));
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "droneimpact"));
	}

	@Override
	protected SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "dronedead"));
	}

	/**
	 * Damage from the three allied types, or of either listed damage type, is refused before super
	 * runs. On a successful hit from a living attacker while m_5776_ is false, a running heal is
	 * cancelled with a 600 tick heal cooldown, and the attacker becomes the target if
	 * isValidTarget accepts it.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_7639_() instanceof CryoAerialWatcherEntity || source.m_7639_() instanceof CryosAutomatonEntity || source.m_7639_() instanceof CryosExecutionerEntity)
			return false;
		if (source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268722_))
			return false;

		boolean wasHurt = super.m_6469_(source, amount);
		if (wasHurt && !m_9236_().m_5776_() && source.m_7639_() instanceof LivingEntity attacker) {
			if (currentAction.equals("support_heal") || currentAction.equals("alert_heal")) {
				healCooldown = 600;
				resetAction();
			}
			if (isValidTarget(attacker)) {
				this.m_6710_(attacker);
			}
		}
		return wasHurt;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// A single roll picks one of the two stacks, never both: MOURNITE_PLATE when it is at most
		// 0.25, otherwise the other item.
		float roll = this.f_19796_.m_188501_();
		if (roll <= 0.25F) {
			this.m_19983_(new ItemStack((ItemLike) EmberAndIcicleModItems.MOURNITE_PLATE.get(), this.f_19796_.m_188503_(2) + 1));
		} else {
			this.m_19983_(new ItemStack(Items.f_42416_, this.f_19796_.m_188503_(4) + 1));
		}
	}

	/**
	 * Moves current toward target by at most maxChange degrees per call, passing the difference
	 * through Mth.m_14177_ first. Example: current 10, target 50, maxChange 25 gives a difference
	 * of 40, clamped to 25, so 35 is returned and the next call reaches 50.
	 */
	private float calculateSmoothRotation(float current, float target, float maxChange) {
		float difference = Mth.m_14177_(target - current);
		if (difference > maxChange)
			difference = maxChange;
		if (difference < -maxChange)
			difference = -maxChange;
		return current + difference;
	}

	/**
	 * Turns the body toward pos with yaw steps capped at 25 degrees and pitch steps at 20, then
	 * writes the same yaw into every rotation field so none lag behind; a null pos does nothing.
	 * Pitch is measured from eye height, m_20192_ above m_20186_.
	 */
	private void forceLookAtTarget(Vec3 pos) {
		if (pos == null)
			return;
		double dX = pos.f_82479_ - this.m_20185_();
		double dZ = pos.f_82481_ - this.m_20189_();
		double dY = pos.f_82480_ - (this.m_20186_() + this.m_20192_());

		// Example: a point due +Z (dX 0, dZ 1) gives atan2 of 90 degrees and yaw 0; a point due +X
		// gives yaw -90.
		float targetYaw = (float) (Math.atan2(dZ, dX) * (180d / Math.PI)) - 90.0F;
		// Pitch is negative when the point is above: dY 1 over a horizontal distance of 1 gives
		// -45.
		float targetPitch = (float) (-(Math.atan2(dY, Math.sqrt(dX * dX + dZ * dZ)) * (180d / Math.PI)));

		float smoothYaw = calculateSmoothRotation(this.m_146908_(), targetYaw, 25.0F);
		float smoothPitch = calculateSmoothRotation(this.m_146909_(), targetPitch, 20.0F);

		this.m_146922_(smoothYaw);
		this.f_19859_ = smoothYaw;
		this.f_20883_ = smoothYaw;
		this.f_20884_ = smoothYaw;
		this.f_20885_ = smoothYaw;
		this.f_20886_ = smoothYaw;
		this.m_146926_(smoothPitch);
		this.f_19860_ = smoothPitch;
		// Also hands the point to the controller from m_21563_ with 360 degree limits.
		this.m_21563_().m_24950_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 360f, 360f);
	}

	/**
	 * Passive facing logic, separate from the AI in m_6075_; it has no early return on m_5776_, so
	 * it runs whatever that check says.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();

		// --- PASSIVE IDLE BANKING WHILE WITHOUT A TARGET ---
		if (this.m_5448_() == null && !isPerformingAction) {
			// Movement since the position fields f_19854_ to f_19856_; under 0.01 on both the
			// horizontal and vertical parts the heading is left as is, so a hovering drone does
			// not turn toward tiny drift.
			double dX = this.m_20185_() - this.f_19854_;
			double dY = this.m_20186_() - this.f_19855_;
			double dZ = this.m_20189_() - this.f_19856_;
			double horizDist = Math.sqrt(dX * dX + dZ * dZ);

			if (horizDist > 0.01 || Math.abs(dY) > 0.01) {
				float targetYaw = (float) (Math.atan2(dZ, dX) * (180d / Math.PI)) - 90.0F;
				float targetPitch = (float) (-(Math.atan2(dY, horizDist) * (180d / Math.PI)));

				// Slowly rotate towards the direction of travel
				float smoothYaw = calculateSmoothRotation(this.m_146908_(), targetYaw, 20.0F);
				float smoothPitch = calculateSmoothRotation(this.m_146909_(), targetPitch, 20.0F);

				this.m_146922_(smoothYaw);
				this.f_19859_ = smoothYaw;
				this.f_20883_ = smoothYaw;
				this.f_20885_ = smoothYaw;
				this.m_146926_(smoothPitch);
				this.f_19860_ = smoothPitch;
			}
		} else if (this.m_9236_().m_5776_()) {
			// With a target or a running action, and only when m_5776_ is true, the two body yaw
			// fields are copied from m_146908_ so they match it.
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.m_146908_();
		}
	}

	/**
	 * Server AI, run after super and m_6210_, returning at once when m_5776_ is true. Order within
	 * a call: stop when m_21224_ is true, react to a newly gained target, drop a lost or distant
	 * target, count down timers, then run one of the current action, idle wandering and scanning,
	 * or combat.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
		if (this.m_9236_().m_5776_())
			return;
		if (this.m_21224_()) {
			this.m_20334_(0, 0, 0);
			this.isPerformingAction = false;
			return;
		}

		LivingEntity target = this.m_5448_();

		// A target different from previousTarget counts as new: the alarm plays, alertTimer
		// becomes 1200, and each living ally of the three types in the box grown by 40 that has no
		// target is given this one.
		if (target != null && target != previousTarget) {
			previousTarget = target;
			alertTimer = 1200;

			SoundEvent alarmSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "dronealarm"));
			if (alarmSound != null) {
				this.m_5496_(alarmSound, 1.0F, 1.0F);
			}

			AABB area = this.m_20191_().m_82400_(40.0D);
			List<Mob> allies = this.m_9236_().m_6443_(Mob.class, area, e -> e != this && e.m_6084_() && (e instanceof CryoAerialWatcherEntity || e instanceof CryosAutomatonEntity || e instanceof CryosExecutionerEntity));
			for (Mob ally : allies) {
				if (ally.m_5448_() == null) {
					ally.m_6710_(target);
				}
			}

			// A new target interrupts a scan, which is how a scan that finds someone turns into
			// the alert pose on the next tick, but no other running action.
			if (!isPerformingAction || currentAction.equals("scanner")) {
				startAction("alert_aggro", "alert");
			}
		} else if (target == null) {
			previousTarget = null;
		}

		// Drops the target when its m_6084_ is false or m_20280_ exceeds 10000.0; alertTimer
		// restarts at 1200 and the next scan comes after 60 plus m_188503_(60) idle ticks.
		if (target != null && (!target.m_6084_() || this.m_20280_(target) > 10000.0D)) {
			this.m_6710_(null);
			target = null;
			alertTimer = 1200;
			scanCooldown = 60 + this.m_217043_().m_188503_(60);
		}

		// alertTimer only counts down with no target, so it measures time since the last target
		// was lost.
		if (alertTimer > 0 && target == null)
			alertTimer--;
		if (globalCooldown > 0)
			globalCooldown--;
		if (healCooldown > 0)
			healCooldown--;

		// If a handler does not end its own action, the 80-frame cap does.
		if (isPerformingAction) {
			actionTick++;
			this.handleActionFrame();
			if (actionTick > 80) {
				this.resetAction();
			}
		} else if (target == null) {
			// --- DYNAMIC IDLE WANDERING ---
			if (scanCooldown > 0) {
				scanCooldown--;

				if (idleWanderTimer > 0) {
					idleWanderTimer--;
				}

				// Stop actively trying to reach the wander target if we crashed into a wall!
				if (this.f_19862_ && this.f_19797_ % 10 == 0) {
					// The collision flag f_19862_ only resets the wander timer on ticks where
					// f_19797_ is a multiple of 10.
					idleWanderTimer = 0;
				}

				// Safety check that the block ahead on the wander path is air or replaceable
				if (idleWanderTarget != null) {
					// Probes the block 3 blocks ahead along the line to the wander point; one for
					// which both m_60795_ and m_247087_ are false forces a new point on this same
					// tick.
					Vec3 dir = idleWanderTarget.m_82546_(this.m_20182_()).m_82541_();
					BlockPos ahead = BlockPos.m_274446_(this.m_20182_().m_82549_(dir.m_82490_(3.0)));
					if (!this.m_9236_().m_8055_(ahead).m_60795_() && !this.m_9236_().m_8055_(ahead).m_247087_()) {
						idleWanderTimer = 0; // Force new target if path is blocked
					}
				}

				// Pick a new random destination as soon as we arrive or if the timer expires
				if (idleWanderTarget == null || this.m_20182_().m_82557_(idleWanderTarget) < 4.0 || idleWanderTimer <= 0) {
					// Random factors are shifted by 0.5 before scaling by 30, 10 and 30, centring
					// the new point on the drone with a flatter vertical spread; a point counts as
					// reached when m_82557_ drops below 4.0.
					double rX = (this.m_217043_().m_188500_() - 0.5) * 30.0;
					double rY = (this.m_217043_().m_188500_() - 0.5) * 10.0;
					double rZ = (this.m_217043_().m_188500_() - 0.5) * 30.0;
					idleWanderTarget = this.m_20182_().m_82520_(rX, rY, rZ);
					idleWanderTimer = 100 + this.m_217043_().m_188503_(100);
				}

				// Fly to the destination
				this.m_21566_().m_6849_(idleWanderTarget.f_82479_, idleWanderTarget.f_82480_, idleWanderTarget.f_82481_, 1.2D);
			}

			// When the countdown reaches 0 this tick's wander move has already been issued; the
			// scan passes "empty", so startAction skips setAnimation and the idle/fly controller
			// stays active.
			if (scanCooldown <= 0) {
				startAction("scanner", "empty");
			}
		} else {
			// Heals only start in combat, while own health is above half of m_21233_ and both
			// cooldowns are 0. Candidates are allies of the three types below half health in the
			// box grown by 15 that pass m_142582_, and the first listed is chosen; returning skips
			// movement and attacks this tick.
			if (healCooldown <= 0 && globalCooldown <= 0 && this.m_21223_() > this.m_21233_() * 0.5f) {
				List<LivingEntity> alliesToHeal = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(15.0D), e -> e != this && e.m_6084_() && e.m_21223_() < e.m_21233_() * 0.5f && (e instanceof CryoAerialWatcherEntity || e instanceof CryosAutomatonEntity || e instanceof CryosExecutionerEntity) && this.m_142582_(e));

				if (!alliesToHeal.isEmpty()) {
					healTarget = alliesToHeal.get(0);
					startAction("alert_heal", "alert");
					return;
				}
			}

			// dist picks the movement band and the attack below: under 5 retreat, 5 to 20 orbit,
			// over 20 close in; melee at 4 or less, laser at 25 or less.
			double dist = this.m_20270_(target);
			this.forceLookAtTarget(target.m_20182_().m_82520_(0, target.m_20192_(), 0));

			// --- DYNAMIC ORBIT MECHANIC ---
			if (orbitTimer > 0) {
				orbitTimer--;
			} else {
				// Every 60 plus m_188503_(60) ticks the orbit direction is re-rolled to either
				// sign.
				orbitDirection = this.m_217043_().m_188499_() ? 1 : -1;
				orbitTimer = 60 + this.m_217043_().m_188503_(60);
			}
			// Instantly reverse if it hits a wall
			if (this.f_19862_) {
				// A horizontal collision flips the direction at once and holds it for 60 ticks.
				orbitDirection *= -1;
				orbitTimer = 60;
			}

			// All hovering moves use speed 2.5
			if (dist < 5.0) {
				// The retreat point lies 6 blocks from the drone, away from the target, using only
				// the horizontal part of away, and 1 block higher.
				Vec3 away = this.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(6.0);
				this.m_21566_().m_6849_(this.m_20185_() + away.f_82479_, this.m_20186_() + 1.0, this.m_20189_() + away.f_82481_, 2.5D);
			} else if (dist >= 5.0 && dist <= 20.0) {
				// Advance the orbit angle every tick so the drone keeps circling
				orbitAngle += (0.15 * orbitDirection);

				// Organic radius pulsing and altitude float
				double radius = 8.0 + Math.sin(f_19797_ * 0.05) * 2.0;
				// Radius swings between 6 and 10 over about 126 ticks (2π / 0.05) and height
				// wobbles by ±0.5; at 0.15 radians per tick one lap takes about 42 ticks.
				double wobble = Math.sin(f_19797_ * 0.1) * 0.5;

				double targetX = target.m_20185_() + Math.cos(orbitAngle) * radius;
				// Orbit height is 2.5 above the target's eye level plus the wobble.
				double targetY = target.m_20186_() + target.m_20192_() + 2.5 + wobble;
				double targetZ = target.m_20189_() + Math.sin(orbitAngle) * radius;

				this.m_21566_().m_6849_(targetX, targetY, targetZ, 2.5D);
			} else {
				// Beyond 20 it heads for a point 2.5 above the target's feet.
				this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + 2.5, target.m_20189_(), 2.5D);
			}

			// Both attacks need globalCooldown at 0 and m_142582_ on the target; between 20 and 25
			// the laser can fire while the drone is still closing in, and beyond 25 no attack
			// starts.
			if (globalCooldown <= 0 && this.m_142582_(target)) {
				if (dist <= 4.0) {
					startAction("melee_strike", "meleeatk1");
				} else if (dist <= 25.0) {
					startAction("cryo_laser", "shot");
				}
			}
		}
	}

	/**
	 * Last target seen by m_6075_, compared each call to detect a newly gained target; cleared
	 * when there is none.
	 */
	private LivingEntity previousTarget = null;

	/**
	 * Marks an action as running from actionTick 0; with animName "empty" the synced animation is
	 * left untouched, which is how support_heal keeps the "alert" animation started by alert_heal.
	 */
	private void startAction(String actionName, String animName) {
		this.isPerformingAction = true;
		this.currentAction = actionName;
		this.actionTick = 0;
		if (!animName.equals("empty")) {
			this.setAnimation(animName);
			this.animationprocedure = animName;
		}
	}

	/**
	 * Clears the action state and look lock and sets the animation to "empty", handing the model
	 * back to the idle/fly controller; cooldowns are left for callers to set.
	 */
	private void resetAction() {
		this.isPerformingAction = false;
		this.currentAction = "none";
		this.actionTick = 0;
		this.lockedLookDirection = null;
		this.setAnimation("empty");
		this.animationprocedure = "empty";
	}

	/**
	 * Runs one frame of currentAction; each case times its steps by actionTick and ends with
	 * resetAction or by chaining into another action. target is read once here, so a target set
	 * during this frame is seen on the next call.
	 */
	private void handleActionFrame() {
		Level world = this.m_9236_();
		LivingEntity target = this.m_5448_();

		switch (currentAction) {
			case "alert_aggro" -> {
				// alert_aggro stops navigation on the first frame and holds still facing the
				// target for 20 frames before combat resumes.
				if (actionTick == 1) {
					this.m_21573_().m_26573_();
					this.m_20334_(0, 0, 0);
				}
				if (target != null) {
					this.forceLookAtTarget(target.m_20182_().m_82520_(0, target.m_20192_(), 0));
					this.m_20334_(0, 0, 0);
				}
				if (actionTick >= 20) {
					resetAction();
				}
			}
			case "alert_heal" -> {
				// Both heal phases abandon the ally if it is null, its m_6084_ is false, it is
				// over 20 away by m_20270_, or it fails m_142582_, setting the shorter 200 tick
				// heal cooldown.
				if (healTarget == null || !healTarget.m_6084_() || this.m_20270_(healTarget) > 20.0 || !this.m_142582_(healTarget)) {
					healCooldown = 200;
					resetAction();
					return;
				}
				if (actionTick == 1) {
					this.m_21573_().m_26573_();
					this.m_20334_(0, 0, 0);
				}
				this.forceLookAtTarget(healTarget.m_20182_().m_82520_(0, healTarget.m_20206_() * 0.5, 0));
				this.m_20334_(0, 0, 0);
				// After 20 wind-up frames it chains into support_heal; startAction resets
				// actionTick to 0, so the next frame is 1 again.
				if (actionTick >= 20) {
					startAction("support_heal", "empty");
				}
			}
			case "support_heal" -> {
				if (healTarget == null || !healTarget.m_6084_() || this.m_20270_(healTarget) > 20.0 || !this.m_142582_(healTarget)) {
					healCooldown = 200;
					resetAction();
					return;
				}
				// The heal sound plays on the first support frame only.
				if (actionTick == 1) {
					SoundEvent healSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "droneheal"));
					if (healSound != null) {
						this.m_5496_(healSound, 1.0F, 1.0F);
					}
				}

				this.m_20334_(0, 0, 0);
				this.forceLookAtTarget(healTarget.m_20182_().m_82520_(0, healTarget.m_20206_() * 0.5, 0));

				if (world instanceof ServerLevel sLevel) {
					// Beam particles run from the drone's mid-height to the ally's mid-height, one
					// about every 0.8 blocks.
					Vec3 startPos = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5, 0);
					Vec3 targetPos = healTarget.m_20182_().m_82520_(0, healTarget.m_20206_() * 0.5, 0);
					Vec3 dir = targetPos.m_82546_(startPos);
					double distToAlly = dir.m_82553_();
					dir = dir.m_82541_();

					for (double i = 0; i <= distToAlly; i += 0.8) {
						Vec3 particlePos = startPos.m_82549_(dir.m_82490_(i));
						sLevel.m_8767_(ParticleTypes.f_123748_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
					}
				}

				// Heals 1.0 on frames 4, 8, ... 40, ten heals and 10.0 health in all before the
				// frame-40 reset; an ally lost earlier keeps only the heals already given.
				if (actionTick % 4 == 0) {
					healTarget.m_5634_(1.0F);
				}

				if (actionTick >= 40) {
					// A completed heal waits 600 ticks before the next heal and 20 before any
					// attack.
					healCooldown = 600;
					globalCooldown = 20;
					resetAction();
				}
			}
			case "scanner" -> {
				// The look direction is frozen on the first frame so the sweep goes straight ahead
				// instead of following the body as it turns.
				if (actionTick == 1) {
					this.m_21573_().m_26573_();
					this.m_20334_(0, 0, 0);
					lockedLookDirection = this.m_20252_(1.0F);
				}
				// The scan sound plays twice, on frames 1 and 21.
				if (actionTick == 1 || actionTick == 20 + 1) {
					SoundEvent scanSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "dronescan"));
					if (scanSound != null)
						this.m_5496_(scanSound, 1.0F, 1.0F);
				}
				if (actionTick <= 20 * 2) {
					this.m_20334_(0, 0, 0);
					if (lockedLookDirection != null) {
						this.forceLookAtTarget(this.m_20182_().m_82549_(lockedLookDirection.m_82490_(10)));
						Vec3 start = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5, 0).m_82549_(lockedLookDirection.m_82490_(1.5));
						// The beam grows 0.75 blocks per frame, reaching 30 at frame 40.
						double currentScanDistance = (actionTick) * 0.75;
						double actualDistance = currentScanDistance;

						// Stop the beam at the first block with collision or that occludes
						for (double i = 0; i <= currentScanDistance; i += 0.5) {
							Vec3 checkVec = start.m_82549_(lockedLookDirection.m_82490_(i));
							BlockPos checkPos = BlockPos.m_274446_(checkVec);
							BlockState state = world.m_8055_(checkPos);
							if (!state.m_60812_(world, checkPos).m_83281_() || state.m_60815_()) {
								// Steps are 0.5 apart and the beam stops half a step short of the
								// hit: a hit at i = 3.0 gives 2.5, and one at 0 is clamped to 0.
								actualDistance = i - 0.5;
								if (actualDistance < 0)
									actualDistance = 0;
								break;
							}
						}
						if (world instanceof ServerLevel sLevel) {
							var particle = (SimpleParticleType) EmberAndIcicleModParticleTypes.SCAN_DRONE_PARTICLE.get();
							// One particle every 2 blocks, so a full 30 block beam gives 16, at 0
							// through 30.
							for (double travelled = 0; travelled <= actualDistance; travelled += 2.0) {
								Vec3 particlePos = start.m_82549_(lockedLookDirection.m_82490_(travelled));
								if (particle != null)
									sLevel.m_8767_(particle, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
							}
						}

						// The detection box starts from the drone's box, is extended along
						// lockedLookDirection by the beam length plus the 1.5 start offset, then
						// grown by 2, so it also catches entities just beside the beam.
						AABB hitbox = this.m_20191_().m_82369_(lockedLookDirection.m_82490_(actualDistance + 1.5)).m_82400_(2.0D);
						List<LivingEntity> entities = world.m_6443_(LivingEntity.class, hitbox, this::isValidTarget);

						if (!entities.isEmpty()) {
							// The first accepted entity becomes the target and the frame ends with
							// scanner still current; on the next call m_6075_ sees the new target
							// and replaces it with alert_aggro.
							LivingEntity targetHit = entities.get(0);
							this.m_6710_(targetHit);
							return;
						}
					}
				}
				if (actionTick > 20 * 2) {
					// A scan that found nothing by frame 41 sets the next wait: 60 plus
					// m_188503_(40) ticks while alertTimer runs, otherwise 120 plus
					// m_188503_(100).
					scanCooldown = alertTimer > 0 ? 60 + this.m_217043_().m_188503_(40) : 120 + this.m_217043_().m_188503_(100);
					resetAction();
				}
			}
			case "melee_strike" -> {
				// Melee tracks the target for 9 frames, then on frame 10 hits once for 10.0 if it
				// is still within 5 by m_20270_ (starting needed 4 or less), pushing it 1.8
				// horizontally away and 0.5 up.
				if (actionTick < 10 && target != null) {
					this.forceLookAtTarget(target.m_20182_().m_82520_(0, target.m_20192_(), 0));
				}
				if (actionTick == 10 && target != null && this.m_20270_(target) <= 5.0) {
					DamageSource meleeSource = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this);
					target.m_6469_(meleeSource, 10.0f);
					double dX = target.m_20185_() - this.m_20185_();
					double dZ = target.m_20189_() - this.m_20189_();
					Vec3 pushVec = new Vec3(dX, 0, dZ).m_82541_().m_82490_(1.8);
					target.m_20334_(pushVec.f_82479_, 0.5, pushVec.f_82481_);
				}
				// Recovery lasts until frame 40, then globalCooldown is 30.
				if (actionTick >= 40) {
					globalCooldown = 30;
					resetAction();
				}
			}
			case "cryo_laser" -> {
				// The laser aims for 14 frames and fires once on frame 15; there is no shot if the
				// target is null on that frame.
				if (actionTick < 15 && target != null) {
					this.forceLookAtTarget(target.m_20182_().m_82520_(0, target.m_20192_(), 0));
				}
				if (actionTick == 15 && target != null) {
					SoundEvent shootSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "droneshot"));
					if (shootSound != null)
						this.m_5496_(shootSound, 1.0F, 1.0F);
					if (world instanceof ServerLevel sLevel) {
						// The spawn height is 0.85 of m_20206_ above the feet, while the aim point
						// is halfway up to the target's eye height, so the shot angles slightly
						// downward at a target of similar size.
						double spawnY = this.m_20186_() + (this.m_20206_() * 0.85);
						Entity laser = EmberAndIcicleModEntities.CRYOLASERSHOTPROJECTILE.get().m_262496_(sLevel, BlockPos.m_274561_(this.m_20185_(), spawnY, this.m_20189_()), MobSpawnType.MOB_SUMMONED);

						if (laser != null) {
							double dX = target.m_20185_() - this.m_20185_();
							double dY = (target.m_20186_() + (target.m_20192_() * 0.5)) - spawnY;
							double dZ = target.m_20189_() - this.m_20189_();
							// Velocity is the unit direction times 0.8, and yaw and pitch use the
							// same formula as forceLookAtTarget, also written to f_19859_ and
							// f_19860_.
							Vec3 dir = new Vec3(dX, dY, dZ).m_82541_().m_82490_(0.8);
							laser.m_20256_(dir);

							float yaw = (float) (Math.atan2(dir.f_82481_, dir.f_82479_) * (180f / Math.PI)) - 90.0f;
							float pitch = (float) -(Math.atan2(dir.f_82480_, Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)) * (180f / Math.PI));
							laser.m_146922_(yaw);
							laser.m_146926_(pitch);
							laser.f_19859_ = yaw;
							laser.f_19860_ = pitch;
						}
					}
				}
				// Ends at frame 30 with globalCooldown 40, the longest of the three post-action
				// cooldowns (melee 30, heal 20).
				if (actionTick >= 30) {
					globalCooldown = 40;
					resetAction();
				}
			}
		}
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Flying navigation to match the FlyingMoveControl set in the constructor.
	 */
	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Empty body: nothing from the super version of this hook runs.
	 */
	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	/**
	 * Passes true whatever the argument, and m_8107_ repeats the call each time it runs.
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

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.5);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 5);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 128);
		builder = builder.m_22268_(Attributes.f_22280_, 0.6);
		return builder;
	}

	/**
	 * Plays dead, fly or idle only while no action animation is set; any other name returns STOP
	 * so the procedure controller owns the model. fly is chosen when m_165925_ of the velocity
	 * exceeds 0.002.
	 */
	private PlayState movementPredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		if (networkAnim != null && !networkAnim.equals("undefined")) {
			animationprocedure = networkAnim;
		}
		String anim = animationprocedure;

		if (anim.equals("empty")) {
			if (this.m_21224_()) {
				return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
			}

			double horizontalSpeed = this.m_20184_().m_165925_();
			if (horizontalSpeed > 0.002) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("fly"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Starts at -1 so the first ANIM_SEQ value seen, 0 or more, counts as changed.
	 */
	private int lastSeq = -1;

	/**
	 * m_21224_ forces "dead" first; "empty" stops this controller and clears prevAnim. Otherwise
	 * the named animation is reset and played once whenever the name or ANIM_SEQ differs from what
	 * was last started, e.g. the same "shot" with sequence 6 after 5.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (this.m_21224_()) {
			return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
		}

		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);

		if (networkAnim != null && !networkAnim.equals("undefined")) {
			animationprocedure = networkAnim;
		}
		String anim = animationprocedure;

		if (anim.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}

		// Restart the animation when it changes or the same one is triggered again
		if (!anim.equals(prevAnim) || currentSeq != lastSeq) {
			event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));
			prevAnim = anim;
			lastSeq = currentSeq;
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Counts f_20919_ up once per call and, on reaching 40, removes the entity with KILLED and
	 * then calls m_21226_.
	 */
	@Override
	protected void m_6153_() {
		this.f_20919_++;
		if (this.f_20919_ == 40) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4 tick transition; movement only plays while the action name is
		// "empty" and procedure only while it is not, apart from both playing "dead".
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public static void init() {
	}
}
