/*
 * A self-steering frost shot. It counts as a monster but moves itself, takes no damage and has no
 * usual physics. On the server, each tick holds its speed and ray traces the next step. It bounces
 * off ice, gaining speed and damage, for up to ten bounces. It explodes on any other block, on
 * touching valid living targets, or after 200 ticks. On the client it only draws a particle trail.
 * Texture and animation names are kept in synced entity data, and two GeckoLib controllers play
 * either an idle loop or a one-shot animation chosen through setAnimation.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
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

public class CryolasershotprojectileEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CryolasershotprojectileEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Written together with animationprocedure by setAnimation so clients can read the chosen
	 * animation name through getSyncedAnimation.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CryolasershotprojectileEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CryolasershotprojectileEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" means no one-shot animation is running; movementPredicate loops the idle animation
	 * only while the field holds this value.
	 */
	public String animationprocedure = "empty";

	/**
	 * Counts server ticks only; the shot explodes on the first tick the count passes 200, which is
	 * its 201st server tick.
	 */
	private int lifeSpan = 0;

	/**
	 * Ranges from 0 to 10; it rises only on ice bounces, and once it reaches 10, ice makes the
	 * shot explode like any other block.
	 */
	private int bounceCount = 0;
	/**
	 * Multiplied by 1.1 on each bounce, so after ten bounces it is about 2.594 and a first-hit
	 * strike deals about 25.9 instead of 10.
	 */
	private float damageMultiplier = 1.0f;

	/**
	 * Used when a client spawn packet arrives; it delegates to the main constructor with the
	 * registered entity type.
	 */
	public CryolasershotprojectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.CRYOLASERSHOTPROJECTILE.get(), world);
	}

	public CryolasershotprojectileEntity(EntityType<CryolasershotprojectileEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		this.m_274367_(0.6f);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "cryolasershot");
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
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/**
	 * Ignores the argument and always passes true, so no caller can turn this flag off through
	 * this method.
	 */
	@Override
	public void m_20242_(boolean ignored) {
		super.m_20242_(true);
	}

	/**
	 * Refuses every hit, so the shot itself can't be hurt; it deals damage to others through this
	 * same method on them.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_6087_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	/**
	 * Left empty so the usual movement step does nothing; the tick sets the position directly
	 * instead.
	 */
	@Override
	public void m_7023_(Vec3 travelVector) {
	}

	/**
	 * Only living entities qualify, and the mod's own cryo mobs and other shots are excluded so
	 * they are never damaged.
	 */
	private boolean isValidTarget(Entity e) {
		return e instanceof LivingEntity &&
				!(e instanceof CryoAerialWatcherEntity) &&
				!(e instanceof CryosAutomatonEntity) &&
				!(e instanceof CryosExecutionerEntity) &&
				!(e instanceof CryolasershotprojectileEntity);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();

		m_20242_(true);
		// Every hit and bounce decision is made on the server; the else branch only adds visuals
		// on the client.
		if (!this.m_9236_().m_5776_()) {
			lifeSpan++;

			// Explode after 200 ticks without hitting anything
			if (lifeSpan > 200) {
				explodeAndDiscard(this.m_20185_(), this.m_20186_(), this.m_20189_());
				return;
			}
			Vec3 motion = this.m_20184_(); 

			// Keep a fixed speed that grows by 5% per bounce
			if (motion.m_82556_() > 0) {
				// Speed follows the bounce count: 0.8 with no bounces, about 0.926 after 3, and
				// about 1.303 after 10. A zero motion is left as it is, so such a shot hovers
				// until its lifespan runs out.
				double targetSpeed = 0.8 * Math.pow(1.05, bounceCount);
				motion = motion.m_82541_().m_82490_(targetSpeed);
				this.m_20256_(motion); 
			}

			Vec3 currentPos = this.m_20182_(); 
			Vec3 nextPos = currentPos.m_82549_(motion);

			// Ray trace to check the path for block collisions
			// && Bounce Logic
			BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(currentPos, nextPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
					this));

			if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
				BlockState state = this.m_9236_().m_8055_(blockHit.m_82425_());

				// Verify the block is specifically an ice variant
				boolean isIce = state.m_60713_(Blocks.f_50126_)
						|| state.m_60713_(Blocks.f_50354_)
						|| state.m_60713_(Blocks.f_50568_)
						|| state.m_60713_(Blocks.f_50449_);

				// Only redirect if hitting ice and hasn't bounced 10 times
				if (isIce && bounceCount < 10) {

					// Each bounce makes the shot 5% faster and its damage 10% higher.
					bounceCount++;
					damageMultiplier *= 1.1f;

					Direction face = blockHit.m_82434_();
					double mx = motion.f_82479_, my = motion.f_82480_, mz = motion.f_82481_;

					// Mirror the trajectory based on the face struck
					if (face.m_122434_() == Direction.Axis.X)
						mx = -mx;
					if (face.m_122434_() == Direction.Axis.Y)
						my = -my;
					if (face.m_122434_() == Direction.Axis.Z)
						mz = -mz;

					// Uses the count after the increment, so the first bounce gives speed 0.84.
					Vec3 newMotion = new Vec3(mx, my, mz).m_82541_().m_82490_(0.8 * Math.pow(1.05, bounceCount));
					this.m_20256_(newMotion);

					// Point the rotation along the reflected path
					float yaw = (float) (Math.atan2(newMotion.f_82481_, newMotion.f_82479_) * (180.0 / Math.PI)) - 90f;
					float pitch = (float) (-(Math.atan2(newMotion.f_82480_, Math.sqrt(newMotion.f_82479_ * newMotion.f_82479_ + newMotion.f_82481_ * newMotion.f_82481_))
							* (180.0 / Math.PI)));

					// Apply the new angles, also as previous ones so the model turns at once
					this.m_146922_(yaw);
					this.m_146926_(pitch);
					this.f_19859_ = yaw;
					this.f_19860_ = pitch;

					// Nudge position slightly so it doesn't get stuck in the block
					double offsetX = face.m_122429_() * 0.1;
					double offsetY = face.m_122430_() * 0.1;
					double offsetZ = face.m_122431_() * 0.1;
					this.m_6034_(blockHit.m_82450_().f_82479_ + offsetX,
							blockHit.m_82450_().f_82480_ + offsetY,
							blockHit.m_82450_().f_82481_ + offsetZ);

					if (this.m_9236_() instanceof ServerLevel sLevel) {
						SoundEvent bounceSound = ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("ember_and_icicle", "bounceiceshot"));
						if (bounceSound != null) {
							// Pitch rises by 0.05 per bounce, from 1.05 on the first bounce to 1.5
							// on the tenth.
							sLevel.m_5594_(null, this.m_20183_(), bounceSound, SoundSource.HOSTILE, 1.5f, 1.0f + (bounceCount * 0.05f));
						}
						sLevel.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5, 0.1, 0.1, 0.1, 0.05);
					}
					// Returning here skips the entity check for this tick, so a bounce tick never
					// damages anything.
					return;
				}

				// Any other block, or ice after 10 bounces: explode and discard
				explodeAndDiscard(blockHit.m_82450_().f_82479_, blockHit.m_82450_().f_82480_, blockHit.m_82450_().f_82481_);
				return;
			}

			// The shot only moves when the path is clear, which keeps it from entering blocks.
			this.m_6034_(nextPos.f_82479_, nextPos.f_82480_, nextPos.f_82481_);

			// Collision
			boolean hasHit = false;
			// Widens the bounding box by 0.2 on every side, so targets close to the shot count as
			// touched.
			AABB hitbox = this.m_20191_().m_82400_(0.2);
			List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, hitbox,
					this::isValidTarget);

			// Every valid target in the box is damaged on the same tick, so one shot can strike
			// several entities before it explodes.
			for (LivingEntity e : entities) {
				// Built for each target, with the shot itself as the source entity.
				DamageSource projSource = new DamageSource(
						this.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
								.m_246971_(DamageTypes.f_268534_), this);

				// Grab the cryo effect from the registry
				MobEffect cryoEffect = ForgeRegistries.MOB_EFFECTS
						.getValue(new ResourceLocation("ember_and_icicle", "cryo_effect"));

				// A second registry name is tried; if neither is found, plain damage is still
				// dealt below.
				if (cryoEffect == null) {
					// Try fallback name if cryo_effect is not registered
					cryoEffect = ForgeRegistries.MOB_EFFECTS
							.getValue(new ResourceLocation("ember_and_icicle", "cryo"));
				}

				// Targets that already have the effect take more damage
				if (cryoEffect != null) {
					// A repeat hit adds 40 ticks to the time remaining, at level 0, and deals 15
					// times the multiplier instead of 10.
					if (e.m_21023_(cryoEffect)) {
						int currentDuration = e.m_21124_(cryoEffect).m_19557_();
						// Extend the current duration by 40 ticks
						e.m_7292_(new MobEffectInstance(cryoEffect, currentDuration + 40, 0));
						// Higher damage for continuous hits
						e.m_6469_(projSource, 15.0f * damageMultiplier);
					} else {
						// First hit: apply the effect
						e.m_7292_(new MobEffectInstance(cryoEffect, 100, 0));
						e.m_6469_(projSource, 10.0f * damageMultiplier);
					}
				} else {
					// Fallback damage if effect ID is missing
					e.m_6469_(projSource, 10.0f * damageMultiplier);
				}

				hasHit = true;
			}

			// The explosion happens once, after all targets are handled, at the shot's current
			// position.
			if (hasHit) {
				explodeAndDiscard(this.m_20185_(), this.m_20186_(), this.m_20189_());
			}

		} else {
			// Client-side particle trail
			this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2, this.m_20189_(), 0, 0, 0);
		}
	}

	/**
	 * Sound and particles are sent only when the level is a server level; the removal below runs
	 * in either case.
	 */
	private void explodeAndDiscard(double x, double y, double z) {
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			// Play explosion sound
			SoundEvent boomSound = ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("ember_and_icicle", "icedroneboomshot"));
			if (boomSound != null) {
				sLevel.m_5594_(null, BlockPos.m_274561_(x, y, z), boomSound, SoundSource.HOSTILE, 1.5f, 1.0f);
			}

			// One custom particle marks the blast centre, and ten spread particles follow it.
			SimpleParticleType customExplosion = EmberAndIcicleModParticleTypes.ICEEXPLOMPARTICLESMALL.get();

			if (customExplosion != null) {
				sLevel.m_8767_(customExplosion, x, y, z, 1, 0, 0, 0, 0);
			}

			sLevel.m_8767_(ParticleTypes.f_175821_, x, y, z, 10, 0.2, 0.2, 0.2, 0.05);
		}

		// Remove the entity without a death
		this.m_146870_();
	}

	/**
	 * Starts from the base mob attribute builder and sets one attribute to 10.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10);
	}

	/**
	 * Loops the idle animation while no one-shot is set; otherwise this controller stops.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("idlecryolasershoot"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	/**
	 * A one-shot starts when a name is set and the controller has stopped, or when the name
	 * differs from the last one. A changed name forces a reset so it plays from the start, and
	 * once it finishes the field goes back to "empty".
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!(animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// Records the name handled on this frame so a change can be detected on the next frame.
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 0, so animations switch at once.
		AnimationController<?> procedureController = new AnimationController<>(this, "procedure", 0, this::procedurePredicate);
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate), procedureController);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * procedurePredicate reads the local field, not the synced value, so a call made only on the
	 * server changes the client animation only if the client's field is also set.
	 */
	public void setAnimation(String animation) {
		this.animationprocedure = animation;
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
	}
	
}
