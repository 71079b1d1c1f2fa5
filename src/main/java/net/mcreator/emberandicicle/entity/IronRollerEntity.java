/*
 * Runs a hostile construct whose server tick picks between chasing, a stomp and a rolling charge,
 * based on squared distance to its target and two cooldowns. Once an action starts, currentAction
 * and actionTick take over the tick: navigation is stopped and handleActionFrame plays the action
 * frame by frame until endAction resets the state and sets the stomp cooldown. The action name is
 * also written to the synced animation string, and the animation controllers switch between walk,
 * idle, death and named clips. Damage from its allies and three damage types is refused, and the
 * stomp skips the same allies when choosing whom to hit.
 */
package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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

/**
 * A heavy iron construct of the ember dungeon. It walks up to its target and stomps when close
 * (all targets within 3.5 blocks), or rolls at it in a straight charge from 6 to 16 blocks away.
 * Damage from its fire allies (imps, their fireballs, the effigy and other rollers) is ignored,
 * as are fire and falls.
 */
public class IronRollerEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(IronRollerEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(IronRollerEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Holds "none", "stomp" or "roll"; any value other than "none" means an action owns the tick.
	 */
	public String currentAction = "none";
	public int actionTick = 0;
	/**
	 * attackCooldown gates the stomp and is set by every endAction, so a finished roll also delays
	 * the next stomp; rollCooldown gates only the roll.
	 */
	public int attackCooldown = 0;
	public int rollCooldown = 0;
	/**
	 * Starts at zero and keeps its last value between rolls.
	 */
	private Vec3 rollVector = Vec3.f_82478_;

	public IronRollerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.IRON_ROLLER.get(), world);
	}

	public IronRollerEntity(EntityType<IronRollerEntity> type, Level world) {
		super(type, world);
		// Drops 20 experience, keeps its AI on and can step up one full block.
		f_21364_ = 20;
		m_21557_(false);
		m_274367_(1.0f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "ironrollertexture");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// The false flag means a player need not be in sight to be chosen as a target.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		Entity attacker = source.m_7639_();
		// Compares the entity the damage source reports as its attacker, so damage credited to an
		// imp, the effigy or another roller is dropped before any health change.
		if (attacker instanceof IronRollerEntity || attacker instanceof FlameImpEntity || attacker instanceof FlameImpFireballEntity || attacker instanceof EmberEffigyEntity)
			return false;
		// These three damage types are refused whoever caused them.
		if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) || source.m_276093_(DamageTypes.f_268671_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	private boolean isValidTarget(Entity e) {
		// Used only by the stomp; the roll hits its current target directly and skips this filter.
		return e instanceof LivingEntity && e != this && e.m_6084_() && !(e instanceof IronRollerEntity) && !(e instanceof FlameImpEntity) && !(e instanceof EmberEffigyEntity);
	}

	private void playStomp() {
		// The sound is looked up in the registry on every call; if nothing is registered under
		// that id the stomp stays silent instead of failing.
		SoundEvent stomp = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "ironrollerstomp"));
		if (stomp != null)
			this.m_5496_(stomp, 2.0f, 1.0f);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Size is recalculated every tick on both sides before the server-only logic.
		this.m_6210_();
		// Action timing, cooldowns and movement choices run only on the server while alive.
		if (this.m_9236_().m_5776_() || !this.m_6084_())
			return;
		if (attackCooldown > 0)
			attackCooldown--;
		if (rollCooldown > 0)
			rollCooldown--;
		LivingEntity target = this.m_5448_();
		if (!currentAction.equals("none")) {
			// Navigation is stopped every action frame, so pathing doesn't steer against the stomp
			// or the charge velocity.
			this.m_21573_().m_26573_();
			handleActionFrame(target);
			// Incremented after the frame runs, so handleActionFrame sees 0 on an action's first
			// tick.
			actionTick++;
		} else if (target != null && target.m_6084_()) {
			double distSq = this.m_20280_(target);
			// Squared distances: 9 is 3 blocks, 36 to 256 is 6 to 16 blocks and 6.25 is 2.5
			// blocks; for example a target 10 blocks away gives 100, which starts a roll if
			// rollCooldown is 0 and otherwise falls through to the chase.
			if (distSq <= 9.0 && attackCooldown <= 0) {
				startAction("stomp");
			} else if (distSq >= 36.0 && distSq <= 256.0 && rollCooldown <= 0) {
				startAction("roll");
			} else if (distSq > 6.25) {
				// Chases at 1.2 times base speed, also between 3 and 6 blocks where neither attack
				// can start.
				this.m_21573_().m_5624_(target, 1.2D);
			} else {
				// Closer than 2.5 blocks with the stomp cooling down, it stands still and faces
				// the target.
				this.m_21573_().m_26573_();
				this.m_21391_(target, 30.0f, 30.0f);
			}
		}
	}

	private void startAction(String action) {
		this.currentAction = action;
		this.actionTick = 0;
		// The synced animation carries the same name as the action, so clients learn which clip to
		// show.
		this.setAnimation(action);
	}

	private void endAction(int cooldown) {
		this.currentAction = "none";
		this.actionTick = 0;
		this.attackCooldown = cooldown;
		// "empty" marks no named clip, which lets the walk and idle animations return.
		this.setAnimation("empty");
	}

	/**
	 * The stomp lands on tick 12: 10 damage and a small lift to every valid target within 3.5
	 * blocks. The roll winds up for 10 ticks facing the target, then charges at 0.7 blocks per tick
	 * for up to 40 ticks; it ends on contact (14 damage and a strong knockback) or on a wall.
	 */
	private void handleActionFrame(LivingEntity target) {
		switch (currentAction) {
			case "stomp" -> {
				// The stomp lands on the thirteenth frame of the action, since counting starts at
				// 0.
				if (actionTick == 12) {
					playStomp();
					if (this.m_9236_() instanceof ServerLevel sLevel)
						sLevel.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 20, 1.5, 0.1, 1.5, 0.05);
					// The search box is the roller's own box grown by 3.5 blocks on every side.
					for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(3.5), this::isValidTarget)) {
						e.m_6469_(this.m_269291_().m_269333_(this), 10.0f);
						// Horizontal motion is kept, vertical speed is set to 0.5, and the impulse
						// flag sends the change to clients.
						e.m_20334_(e.m_20184_().f_82479_, 0.5, e.m_20184_().f_82481_);
						e.f_19812_ = true;
					}
				}
				// The stomp runs 26 frames, 0 to 25, and then blocks another stomp for 30 ticks.
				if (actionTick >= 25)
					endAction(30);
			}
			case "roll" -> {
				if (actionTick < 10) {
					if (target != null)
						this.m_21391_(target, 30.0f, 30.0f);
					if (actionTick == 9 && target != null)
						rollVector = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.7);
					return;
				}
				// Only x and z come from the roll vector; vertical speed is kept, so gravity and
				// slopes still act during the charge.
				this.m_20334_(rollVector.f_82479_, this.m_20184_().f_82480_, rollVector.f_82481_);
				// Unsquared distance, so contact means within 2.5 blocks.
				if (target != null && target.m_6084_() && this.m_20270_(target) <= 2.5f) {
					playStomp();
					target.m_6469_(this.m_269291_().m_269333_(this), 14.0f);
					// The knockback takes the negated charge vector, which pushes the target
					// onward in the direction of the charge.
					target.m_147240_(1.5, -rollVector.f_82479_, -rollVector.f_82481_);
					rollCooldown = 100;
					endAction(20);
				} else if (this.f_19862_ || actionTick >= 50) {
					rollCooldown = 100;
					endAction(20);
				}
			}
		}
	}

	@Override
	protected void m_6153_() {
		// The death timer lets the death clip play for 20 ticks before the body is removed as
		// killed.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 60);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// While a named clip is set this controller stops, so the two controllers never play at
		// once.
		if (!animationprocedure.equals("empty"))
			return PlayState.STOP;
		if (this.m_21224_())
			return event.setAndContinue(RawAnimation.begin().thenPlay("death"));
		if (event.isMoving())
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Clearing prevAnim means the same name set again after "empty" counts as new and
		// restarts.
		if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		if (!animationprocedure.equals(prevAnim)) {
			event.getController().forceAnimationReset();
			// "roll" loops for as long as the charge lasts; every other name plays once.
			event.getController().setAnimation(animationprocedure.equals("roll") ? RawAnimation.begin().thenLoop("roll") : RawAnimation.begin().thenPlay(animationprocedure));
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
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
}
