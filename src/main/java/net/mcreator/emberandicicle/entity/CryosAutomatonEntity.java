/*
 * Runs a hostile mob whose melee combat is a server-side state machine and whose animations are
 * picked on clients from synced entity data. Each living server tick, m_6075_ either chases or
 * stands still and starts one of two attacks. handleActionFrame then steps that attack frame by
 * frame until endAction sets a cooldown, and atk2 can chain into atk3. Every change goes through
 * setAnimation, which writes the clip name to ANIMATION and bumps ANIM_SEQ. Two GeckoLib
 * controllers read those values: one plays attack clips, and the other plays dead, walk, run or
 * idle only while the name is "empty".
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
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

public class CryosAutomatonEntity extends Monster implements GeoEntity {

	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CryosAutomatonEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * ANIMATION starts as "undefined", which both predicates ignore. ANIM_SEQ is bumped by every
	 * setAnimation call so clients can tell a fresh start from a repeated name.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CryosAutomatonEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CryosAutomatonEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.m_135353_(CryosAutomatonEntity.class,
			EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;

	/**
	 * Local copy of the clip name, where "empty" means no attack clip. On clients both predicates
	 * overwrite it from ANIMATION.
	 */
	public String animationprocedure = "empty";
	/**
	 * Server attack state: "none" leaves the mob free to chase or start an attack, otherwise it
	 * holds "atk1", "atk2" or "atk3".
	 */
	public String currentAction = "none";
	/**
	 * Ticks since startAction, raised after each handleActionFrame call.
	 */
	public int actionTick = 0;
	/**
	 * Counted down once per living server tick, even mid-attack, but endAction overwrites it when
	 * an attack finishes.
	 */
	public int attackCooldown = 0;

	/**
	 * Builds the entity from a Forge spawn message using the registered CRYOS_AUTOMATON type,
	 * matching the spawning packet from m_5654_.
	 */
	public CryosAutomatonEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), world);
	}

	public CryosAutomatonEntity(EntityType<CryosAutomatonEntity> type, Level world) {
		super(type, world);
		f_21364_ = 40;
		m_21557_(false);
		m_274367_(0.6f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "bipedrobottexture");
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return (String) this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Movement goals go to f_21345_ and target picking to f_21346_. Retaliating against an
		// attacker ranks ahead of seeking the nearest Player.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected float m_6121_() {
		return 3F;
	}

	@Override
	protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "automatonhurt"));
	}

	@Override
	protected net.minecraft.sounds.SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "deadautomaton"));
	}

	@Override
	protected void m_7355_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState blockIn) {
		net.minecraft.sounds.SoundEvent stepSound = ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("ember_and_icicle", "stepautomaton"));
		// The step sound plays only when the registry lookup found one.
		if (stepSound != null) {
			this.m_5496_(stepSound, 0.8f, 1.0F);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Returning false before super drops these hits entirely: the two listed damage types, and
		// any source whose m_7639_ entity is a watcher, another automaton or an executioner.
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_7639_() instanceof CryoAerialWatcherEntity)
			return false;
		if (source.m_7639_() instanceof CryosAutomatonEntity)
			return false;
		if (source.m_7639_() instanceof CryosExecutionerEntity)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_7301_(MobEffectInstance effect) {
		// Only CRYO_EFFECT is refused; every other effect goes to the default check.
		if (effect.m_19544_() == EmberAndIcicleModMobEffects.CRYO_EFFECT.get())
			return false;
		return super.m_7301_(effect);
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);

		// Determine drop
		float roll = this.f_19796_.m_188501_();
		if (roll <= 0.25f) { // 25% chance
			this.m_19983_(
					new ItemStack(EmberAndIcicleModItems.MOURNITE_PLATE.get(), this.f_19796_.m_188503_(2) + 1));
		} else {
			this.m_19983_(
					new ItemStack(net.minecraft.world.item.Items.f_42416_, this.f_19796_.m_188503_(4) + 1));
		}
	}

	@Override
	public void m_6667_(DamageSource cause) {
		// The action is cleared and the name set to "empty" because movementPredicate only picks
		// "dead" while the name is "empty".
		super.m_6667_(cause);
		this.currentAction = "none";
		this.actionTick = 0;
		this.attackCooldown = 0;
		this.animationprocedure = "empty";
		this.setAnimation("empty");
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A tag without "Texture" keeps the "bipedrobottexture" default from m_8097_.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	/**
	 * Enrage holds at or below 30% of m_21233_, so with a maximum of 60 it starts at 18 or less.
	 * While enraged, hit and end frames come sooner, cooldowns are shorter, chasing runs at 1.75
	 * instead of 1.5, and both controllers play faster.
	 */
	public boolean isEnraged() {
		return this.m_21223_() <= this.m_21233_() * 0.3f;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();

		// All AI runs only on the server and only while alive; clients just render from ANIMATION
		// and ANIM_SEQ.
		if (!this.m_9236_().m_5776_() && this.m_6084_()) {
			LivingEntity target = this.m_5448_();

			if (this.attackCooldown > 0) {
				this.attackCooldown--;
			}

			// --- AI LOGIC ---
			if (this.currentAction.equals("none")) {
				if (target != null && target.m_6084_()) {
					double distance = this.m_20280_(target);

					// Above 4.0 by m_20280_ the mob chases. Within it, it stops and faces the
					// target, and attacks only once attackCooldown is 0.
					if (distance > 4.0D) {
						this.m_21573_().m_5624_(target, this.isEnraged() ? 1.75D : 1.5D);
						this.m_6858_(true);
					} else if (this.attackCooldown <= 0) {
						this.m_21573_().m_26573_();
						this.m_6858_(false);
						this.m_21391_(target, 30.0f, 30.0f);

						// A result of 0 starts atk1 and anything else atk2.
						int rand = this.f_19796_.m_188503_(2);
						if (rand == 0) {
							startAction("atk1");
						} else {
							startAction("atk2");
						}
					} else {
						this.m_21573_().m_26573_();
						this.m_6858_(false);
						this.m_21391_(target, 30.0f, 30.0f);
					}
				} else {
					// With no live target, every 20th f_19797_ value it scans a box grown by 32
					// for live watchers that have a target. It then walks at 1.25 toward the first
					// one's target.
					this.m_6858_(false);
					if (this.f_19797_ % 20 == 0) {
						List<CryoAerialWatcherEntity> drones = this.m_9236_()
								.m_6443_(CryoAerialWatcherEntity.class, this.m_20191_().m_82400_(32.0),
										d -> d.m_6084_() && d.m_5448_() != null);
						if (!drones.isEmpty()) {
							LivingEntity danger = drones.get(0).m_5448_();
							if (danger != null) {
								this.m_21573_().m_26519_(danger.m_20185_(), danger.m_20186_(), danger.m_20189_(),
										1.25D);
							}
						}
					}
				}
			} else {
				// The frame is handled before actionTick++, so a check for tick N runs on call
				// N+1. When handleActionFrame calls startAction or endAction, the reset to 0 is
				// then raised to 1, so a chained atk3 begins at tick 1, still before its hit
				// frame.
				this.m_21573_().m_26573_();
				handleActionFrame();
				this.actionTick++;
			}
		}
	}

	private void startAction(String action) {
		this.currentAction = action;
		this.actionTick = 0;
		this.animationprocedure = action;
		this.setAnimation(action);
	}

	private void playAttackSound() {
		// Plays automatonatk1 on each attack hit
		net.minecraft.sounds.SoundEvent atkSound = ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("ember_and_icicle", "automatonatk1"));
		if (atkSound != null) {
			this.m_5496_(atkSound, 2.0f, 1.0F);
		}
	}

	private void handleActionFrame() {
		LivingEntity target = this.m_5448_();
		// Reach is checked once per frame: the target must be alive and within 3.5 by m_20270_.
		// Out of reach at the hit frame, the sound still plays but no damage lands; each hit deals
		// 10.
		boolean hasTarget = target != null && target.m_6084_() && this.m_20270_(target) <= 3.5f;
		boolean enraged = isEnraged();

		switch (this.currentAction) {
			case "atk1" -> {
				// Calm atk1 hits at tick 15, ends at 30 and then waits 20; enraged it hits at 10,
				// ends at 20 and waits 10.
				int hit1 = enraged ? 10 : 15;
				int end1 = enraged ? 20 : 30;

				if (this.actionTick == hit1) {
					playAttackSound();
					if (hasTarget) {
						target.m_6469_(this.m_269291_().m_269333_(this), 10f);
						applyKnockback(target, 0.4f);
						target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 120, 0));
					}
				}
				if (this.actionTick >= end1)
					endAction(enraged ? 10 : 20);
			}
			case "atk2" -> {
				int hit2 = enraged ? 7 : 10;
				int end2 = enraged ? 20 : 30;

				if (this.actionTick == hit2) {
					playAttackSound();
					if (hasTarget)
						target.m_6469_(this.m_269291_().m_269333_(this), 10f);
				}
				// atk3 follows only if the target is still in reach at tick 30 (20 if enraged).
				// startAction's ANIM_SEQ bump restarts the client clip.
				if (this.actionTick >= end2) {
					if (hasTarget)
						startAction("atk3");
					else
						endAction(enraged ? 10 : 20);
				}
			}
			case "atk3" -> {
				int hit3 = enraged ? 3 : 5;
				int end3 = enraged ? 17 : 25;

				if (this.actionTick == hit3) {
					playAttackSound();
					if (hasTarget) {
						target.m_6469_(this.m_269291_().m_269333_(this), 10f);
						applyKnockback(target, 1.0f);
						target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 120, 0));
					}
				}
				// atk3 sets the longest cooldown: 35 ticks calm, 15 enraged.
				if (this.actionTick >= end3)
					endAction(enraged ? 15 : 35);
			}
		}
	}

	private void endAction(int cooldownTicks) {
		this.currentAction = "none";
		this.actionTick = 0;
		this.attackCooldown = cooldownTicks;
		this.animationprocedure = "empty";
		// Setting "empty" hands the model back to the movement controller on clients.
		this.setAnimation("empty");
	}

	/**
	 * Yaw in degrees is converted to radians. For example, yaw 0 gives dx 0 and dz -1.
	 */
	private void applyKnockback(LivingEntity target, float strength) {
		// The push follows this entity's own facing from m_146908_, not the two positions. atk1
		// uses strength 0.4 and atk3 uses 1.0.
		double dx = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
		double dz = -Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
		target.m_147240_(strength, dx, dz);
	}

	@Override
	public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose pose) {
		return super.m_6972_(pose).m_20388_(1.0F);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Each m_22268_ returns a builder that is reassigned, overriding seven values on Mob's
		// base builder.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 60);
		builder = builder.m_22268_(Attributes.f_22284_, 8);
		builder = builder.m_22268_(Attributes.f_22285_, 3);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 1.5);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Enraged movement clips play at 1.25 speed, while procedurePredicate uses 1.5 for attack
		// clips.
		event.getController().setAnimationSpeed(isEnraged() ? 1.25D : 1.0D);

		String networkAnim = (String) this.f_19804_.m_135370_(ANIMATION);
		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}

		String anim = this.animationprocedure;
		if (anim.equals("empty")) {
			if (this.m_21224_()) {
				// Death outranks movement, and speed returns to 1.0 so enrage never speeds up the
				// death clip.
				event.getController().setAnimationSpeed(1.0D);
				return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
			}
			// The mob counts as walking when moving or when limb swing lies outside -0.15 to 0.15.
			// While m_20142_ is true, "run" is chosen instead.
			if ((event.isMoving() || !(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F))
					&& !this.m_20142_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			}
			if (this.m_20142_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("run"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}

		// A procedure animation is playing, so the movement controller stops.
		return PlayState.STOP;
	}

	/**
	 * Starting at -1, unlike ANIM_SEQ's default 0, makes the first non-empty clip always start.
	 */
	private int lastSeq = -1;

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		if (this.m_21224_())
			return PlayState.STOP;

		event.getController().setAnimationSpeed(this.isEnraged() ? 1.5D : 1.0D);

		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);

		// Ignore the synced value while it is still the default "undefined"
		if (networkAnim != null && !networkAnim.equals("undefined"))
			this.animationprocedure = networkAnim;

		String anim = this.animationprocedure;

		// IDLE STATE: We are done with this controller. Let the base movement take
		// over!
		if (anim.equals("empty")) {
			// Resetting prevAnim lets the next attack start afresh even under the same name.
			this.prevAnim = "empty";
			return PlayState.STOP;
		}

		// ACTION STATE: We are actively doing a procedure.
		// Did the animation change (NEW ATTACK) OR did the server just force a restart
		// (NEXT COMBO STEP)?
		if (!anim.equals(this.prevAnim) || currentSeq != lastSeq) {

			// WIPE THE SLATE CLEAN so the old atk1 frame doesn't leak into atk2
			event.getController().forceAnimationReset();

			// thenPlay runs the clip once; the server's frame counts, not the clip length, end the
			// action.
			event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));

			this.prevAnim = anim;
			this.lastSeq = currentSeq;
		}

		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// Each call advances f_20919_ and keeps the name "empty" so "dead" keeps showing. On the
		// 35th call the entity is removed as KILLED and m_21226_ runs.
		++this.f_20919_;
		this.currentAction = "none";
		this.animationprocedure = "empty";
		this.setAnimation("empty");
		if (this.f_20919_ == 35) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		// Returns the raw synced name, which stays "undefined" until the first setAnimation.
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
		int seq = this.f_19804_.m_135370_(ANIM_SEQ);
		// Bumping the counter makes even a repeated name change a synced value, so
		// procedurePredicate restarts the clip.
		this.f_19804_.m_135381_(ANIM_SEQ, seq + 1);

	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition of 0 ticks, and each returns STOP while the other owns
		// the model.
		data.add(new AnimationController(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
