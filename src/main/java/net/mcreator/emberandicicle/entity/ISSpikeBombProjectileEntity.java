/*
 * A thrown bomb mob falls under gravity it applies itself and bursts into 20 ice spike projectiles
 * fired evenly in all directions. Each server tick it applies drag and gravity, then bursts at
 * once on a collision or inside a solid block. Failing that, it bursts after 30 ticks in open air.
 * A second per-tick override turns the model along its velocity until the burst. The hasExploded
 * flag, set by explodeIntoSpikes, halts the tick logic and any second burst, and the owner is
 * handed on to every spike.
 */
package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ISSpikeBombProjectileEntity extends PathfinderMob implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(ISSpikeBombProjectileEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ISSpikeBombProjectileEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ISSpikeBombProjectileEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	String prevAnim = "empty";
	public Entity owner;
	/**
	 * Server ticks since spawn, counted only until the burst.
	 */
	private int flightTicks = 0;
	/**
	 * Set once, at the start of the burst; it blocks re-entry and any further movement or rotation
	 * updates.
	 */
	private boolean hasExploded = false;

	public ISSpikeBombProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.IS_SPIKE_BOMB_PROJECTILE.get(), world);
	}

	public ISSpikeBombProjectileEntity(EntityType<ISSpikeBombProjectileEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
		m_21530_();
		// Built-in gravity is turned off so the tick logic can apply its own 0.04 per tick.
		this.m_20242_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "isspikebombtexture");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
		if (!this.m_9236_().m_5776_() && !hasExploded) {
			flightTicks++;
			// Apply gravity
			Vec3 motion = this.m_20184_();
			// Horizontal speed loses 2% per tick and vertical speed drops by 0.04: from (1, 0, 0)
			// the next velocity is (0.98, -0.04, 0).
			this.m_20334_(motion.f_82479_ * 0.98, motion.f_82480_ - 0.04, motion.f_82481_ * 0.98);
			// Explode on impact, or after 30 ticks in the air
			if (!this.f_19862_ && !this.f_19863_ &&
				  (this.m_9236_().m_8055_(this.m_20183_()).m_60795_() ||
						this.m_9236_().m_8055_(this.m_20183_()).m_247087_())) {
				// Reached only with no collision and an air or replaceable block at the bomb's
				// position; here the fuse ends at tick 30.
				if (flightTicks >= 30) {
					explodeIntoSpikes();
				}
			} else {
				// A collision flag, or a block that is neither air nor replaceable, bursts the
				// bomb regardless of age.
				explodeIntoSpikes();
			}
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Facing stops updating once the burst has happened.
		if (!hasExploded) {
			Vec3 motion = this.m_20184_();
			if (motion.m_82556_() > 0.001) {
				// Motion (0, 0, 1) gives 90° from atan2, minus 90, for a yaw of 0.
				float yaw = (float) (Math.atan2(motion.f_82481_, motion.f_82479_) * (180F / Math.PI)) - 90.0F;
				float pitch = (float) -(Math.atan2(motion.f_82480_,
						Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)) * (180F / Math.PI));
				this.m_146922_(yaw);
				this.f_19859_ = yaw;
				this.f_20883_ = yaw;
				this.f_20885_ = yaw;
				this.m_146926_(pitch);
				this.f_19860_ = pitch;
			}
		}
	}
	private void explodeIntoSpikes() {
		if (hasExploded)
			return;
		hasExploded = true;
		// Particles, sounds and spikes are produced only on a server level, but the bomb is
		// removed in either case.
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			// Explosion particles
			sLevel.m_8767_(ParticleTypes.f_123813_,
					this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0);
			sLevel.m_8767_(ParticleTypes.f_175821_,
					this.m_20185_(), this.m_20186_(), this.m_20189_(), 60, 1.5, 1.5, 1.5, 0.2);
			sLevel.m_8767_(ParticleTypes.f_123754_,
					this.m_20185_(), this.m_20186_(), this.m_20189_(), 40, 1.0, 1.0, 1.0, 0.3);
			// Sound effect
			sLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5F, 1.2F);
			sLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 2.0F, 0.8F);
			int numSpikes = 20; // Number of spikes
			// Golden angle, about 2.39996 radians; stepping theta by it spreads the points around
			// the sphere without lining them up.
			double phi = Math.PI * (3.0 - Math.sqrt(5.0)); // Golden angle in radians
			for (int i = 0; i < numSpikes; i++) {
				ISIceSpikeEntity spike = new ISIceSpikeEntity(EmberAndIcicleModEntities.IS_ICE_SPIKE.get(), sLevel);
				// Each spike starts at the bomb's mid-height and carries its owner and a base
				// damage of 25.
				spike.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20206_() / 2, this.m_20189_());
				spike.m_5602_(owner);
				spike.m_36781_(25.0);
				// Fibonacci sphere: y runs linearly from 1 at i = 0 to -1 at i = 19, and the
				// radius fits the unit sphere, so i = 0 gives radius 0 and the first spike fires
				// straight up.
				double y = 1 - (i / (float) (numSpikes - 1)) * 2; // y goes from 1 to -1
				double radius = Math.sqrt(1 - y * y); // radius at y
				double theta = phi * i; // golden angle increment
				double x = Math.cos(theta) * radius;
				double z = Math.sin(theta) * radius;
				// Each direction is a unit vector, fired at speed 1.5 with zero inaccuracy.
				spike.m_6686_(x, y, z, 1.5F, 0.0F);
				sLevel.m_7967_(spike);
			}
		}
		this.m_146870_();
	}

	@Override
	public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
		// Cannot be hurt.
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Never despawns for distance from players; only the burst removes it.
		return false;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.3)
				.m_22268_(Attributes.f_22276_, 10);
	}

	private PlayState movementPredicate(AnimationState event) {

		if (this.animationprocedure.equals("empty")) {
			// Loops idle only while no one-shot animation is requested.
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		// Plays the requested animation when it changes or after the controller stops, then clears
		// the request to "empty" once it has stopped.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| !this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty")) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses the Forge spawn packet instead of the vanilla one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Writes only the synced ANIMATION value; the controllers read animationprocedure instead.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
	}
}
