/*
 * Implements a statue mob that, once triggered by a main-hand player interaction or by a
 * StartSummon flag in its persistent data, runs a tick-counted summoning sequence of sounds and
 * particles and then spawns an IceSentinelEntity where it stands. While isSummoning is true, the
 * server-side tick advances summonTick and fires each effect at a fixed tick value. Both fields
 * are saved to the entity's tag and read back, so a running sequence carries on after a reload.
 * Texture and animation names travel through synced entity data. Two GeckoLib controllers choose
 * between a looping idle clip and the one-shot clip named by animationprocedure.
 */
package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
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

public class IcesentinelplacestatueEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Keys registered against this class. m_8097_ gives each one its starting value, and TEXTURE
	 * and ANIMATION are read and written through getTexture/setTexture and
	 * getSyncedAnimation/setAnimation.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(IcesentinelplacestatueEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(IcesentinelplacestatueEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(IcesentinelplacestatueEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of the one-shot clip the procedure controller should play. The value "empty" means no
	 * clip is pending, which lets the movement controller loop "static". startSummonSequence sets
	 * it to "up", and procedurePredicate sets it back to "empty" when the clip stops.
	 */
	public String animationprocedure = "empty";
	public boolean isSummoning = false;
	/**
	 * Counts the ticks since the sequence began. Each effect in m_6075_ is keyed to an exact
	 * value, so this is saved and restored together with isSummoning.
	 */
	public int summonTick = 0;

	public IcesentinelplacestatueEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.ICESENTINELPLACESTATUE.get(), world);
	}

	public IcesentinelplacestatueEntity(EntityType<IcesentinelplacestatueEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		this.m_274367_(0.6f);
		this.m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Starting values are no shot, animation "undefined" and the default texture name, which
		// setTexture or a saved Texture key can replace.
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "icesentinelbosstextu");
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
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public void m_6043_() {
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// These three keys are the same ones m_7378_ looks for when loading.
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128379_("IsSummoning", this.isSummoning);
		compound.m_128405_("SummonTick", this.summonTick);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is applied only if it is present, so a tag that lacks one keeps the default
		// from m_8097_ or the field initialiser. For example, a tag without SummonTick leaves the
		// counter at 0.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("IsSummoning"))
			this.isSummoning = compound.m_128471_("IsSummoning");
		if (compound.m_128441_("SummonTick"))
			this.summonTick = compound.m_128451_("SummonTick");
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Only main-hand calls on the side where m_5776_ is false are handled, and only while no
		// sequence is running. A second click during a sequence falls through to the superclass
		// instead of restarting the count.
		if (!this.m_9236_().m_5776_() && hand == InteractionHand.MAIN_HAND) {
			if (!this.isSummoning) {
				if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
					player.m_5661_(Component.m_237113_("\u00a7cThe frozen statue remains inert in peaceful mode..."), true);
				} else {
					startSummonSequence();
				}
				// SUCCESS is returned in peaceful as well, so the click is consumed even though
				// only the message is shown.
				return InteractionResult.SUCCESS;
			}
		}
		return super.m_6071_(player, hand);
	}

	public void startSummonSequence() {
		// Sets both the synced ANIMATION value and the local animationprocedure to "up".
		// summonTick is not reset here, so it continues from whatever value it already held.
		this.isSummoning = true;
		this.setAnimation("up");
		this.animationprocedure = "up";
	}

	private void playModSound(String soundName, float volume, float pitch) {
		// Looks the sound up by name in the ember_and_icicle namespace. An unregistered name
		// yields null and the call does nothing, as does a call on a level that is not a
		// ServerLevel.
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", soundName));
		if (sound != null && this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.HOSTILE, volume, pitch);
		}
	}

	private void spawnPistonSteam() {
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType steam = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "steam_particle"));
			if (steam != null) {
				// Converts the body yaw from degrees to radians so the two vent points turn with
				// the statue's body.
				float bodyYaw = this.f_20883_ * ((float) Math.PI / 180F);
				double cos = Math.cos(bodyYaw);
				double sin = Math.sin(bodyYaw);
				double yOffset = this.m_20206_() * 0.5;

				// The right and left points sit 0.8 to either side and 0.5 along the facing axis.
				// At yaw 0 (cos 1, sin 0) they come out at (x - 0.8, z - 0.5) and (x + 0.8, z -
				// 0.5), both at half the entity height.
				double rX = this.m_20185_() - sin * -0.5 - cos * 0.8;
				double rZ = this.m_20189_() + cos * -0.5 - sin * 0.8;
				double lX = this.m_20185_() - sin * -0.5 + cos * 0.8;
				double lZ = this.m_20189_() + cos * -0.5 + sin * 0.8;

				sLevel.m_8767_(steam, rX, this.m_20186_() + yOffset, rZ, 2, 0.1, 0.1, 0.1, 0.05);
				sLevel.m_8767_(steam, lX, this.m_20186_() + yOffset, lZ, 2, 0.1, 0.1, 0.1, 0.05);
			}
		}
	}

	private void spawnSuctionParticles(int count, double radius) {
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType energy = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_energy_particle"));
			double targetX = this.m_20185_();
			// The target point is three quarters of the way up the entity height plus 2 blocks,
			// the same centre that spawnExplosionParticles uses.
			double targetY = this.m_20186_() + this.m_20206_() * 0.75 + 2.0;
			double targetZ = this.m_20189_();
			for (int i = 0; i < count; i++) {
				// theta is uniform around the vertical axis, and phi = acos(2u - 1) spreads the
				// start points evenly over a sphere rather than bunching them at the poles. r
				// keeps each start in the outer shell: 2.4 to 4.0 blocks when radius is 4.
				double theta = Math.random() * 2 * Math.PI;
				double phi = Math.acos(2 * Math.random() - 1);
				double r = radius * (0.6 + Math.random() * 0.4);
				double pX = targetX + r * Math.sin(phi) * Math.cos(theta);
				double pY = targetY + r * Math.cos(phi);
				double pZ = targetZ + r * Math.sin(phi) * Math.sin(theta);
				// Each vector points back at the target and is half the offset, so a particle
				// starting 4 blocks away gets a vector of length 2. The vector is passed as the
				// offset triple with a count of 0 and a speed of 1.0.
				double vX = (targetX - pX) * 0.5;
				double vY = (targetY - pY) * 0.5;
				double vZ = (targetZ - pZ) * 0.5;
				if (energy != null)
					sLevel.m_8767_(energy, pX, pY, pZ, 0, vX, vY, vZ, 1.0);
			}
		}
	}

	private void spawnExplosionParticles() {
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType cryo = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_particle"));
			SimpleParticleType energy = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryo_energy_particle"));
			double yCenter = this.m_20186_() + this.m_20206_() * 0.75 + 2.0;
			// Sixty rounds, each sending the two mod particles and one vanilla particle from the
			// same centre along one shared random vector. Each component of that vector lies in
			// [-0.75, 0.75), and the vanilla particle uses half the speed.
			for (int i = 0; i < 60; i++) {
				double vx = (Math.random() - 0.5) * 1.5;
				double vy = (Math.random() - 0.5) * 1.5;
				double vz = (Math.random() - 0.5) * 1.5;
				if (cryo != null)
					sLevel.m_8767_(cryo, this.m_20185_(), yCenter, this.m_20189_(), 0, vx, vy, vz, 1.0);
				if (energy != null)
					sLevel.m_8767_(energy, this.m_20185_(), yCenter, this.m_20189_(), 0, vx, vy, vz, 1.0);
				sLevel.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), yCenter, this.m_20189_(), 0, vx, vy, vz, 0.5);
			}
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
		if (!this.m_9236_().m_5776_()) {
			// A StartSummon flag in the persistent data starts the sequence just as a click would.
			// In peaceful the flag is left set, so the sequence starts on the first tick after the
			// difficulty changes.
			if (this.getPersistentData().m_128471_("StartSummon") && !this.isSummoning) {
				if (this.m_9236_().m_46791_() != Difficulty.PEACEFUL) {
					this.getPersistentData().m_128379_("StartSummon", false);
					startSummonSequence();
				}
			}

			if (this.isSummoning) {
				// Timeline in ticks: sounds at 20 and 80; steam on every even tick from 80, which
				// is 41 calls by tick 160; cast sound at 100; suction from 110 to 134, 25 ticks of
				// 8 particles = 200; sound at 130; explosion and vanilla sound at 135; boss at
				// 160.
				this.summonTick++;
				int t = this.summonTick;

				if (t == 20)
					playModSound("isaction1", 2.0f, 1.0f);
				if (t == 80)
					playModSound("isaction2", 2.0f, 1.0f);
				if (t >= 80 && t % 2 == 0)
					spawnPistonSteam();
				if (t == 100)
					playModSound("iscast", 2.0f, 1.0f);
				if (t >= 110 && t < 135)
					spawnSuctionParticles(8, 4.0);
				if (t == 130)
					playModSound("isidle", 2.0f, 1.0f);
				if (t == 135) {
					spawnExplosionParticles();
					this.m_5496_(SoundEvents.f_11983_, 2.0f, 0.5f);
				}

				// Uses >= rather than ==, so a restored summonTick already past 160 still reaches
				// this branch on the next tick.
				if (t >= 160) {
					// Spawn the actual Ice Sentinel boss
					IceSentinelEntity boss = EmberAndIcicleModEntities.ICE_SENTINEL.get().m_20615_(this.m_9236_());
					// The boss takes this statue's position and both rotation angles. If the
					// factory returns null, only the spawn is skipped; the title and m_146870_
					// still run.
					if (boss != null) {
						boss.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
						this.m_9236_().m_7967_(boss);
					}

					// Title
					if (this.m_9236_() instanceof ServerLevel sl) {
						// Runs a vanilla title command from the command source returned by
						// m_20203_(), showing "Ice Sentinel" in aqua to all players within 64
						// blocks of that source.
						sl.m_7654_().m_129892_().m_230957_(this.m_20203_().m_81325_(4).m_81324_(),
								"title @a[distance=..64] title {\"text\":\"Ice Sentinel\",\"color\":\"aqua\"}");
					}
					this.m_146870_();
				}
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1f);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Loops "static" only while no one-shot clip is pending. Otherwise this controller stops,
		// so the procedure controller's clip plays alone.
		if (this.animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("static"));
		}
		return PlayState.STOP;
	}

	/**
	 * The last clip name procedurePredicate saw, used to detect when animationprocedure changes to
	 * a new name.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// && binds tighter than ||, so this reads: either a clip is pending and the controller has
		// stopped, or the name differs from prevAnim and is not "empty".
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			// A changed name resets the controller so the new clip starts from its first frame.
			// For example, this happens when switching straight from "up" to another name without
			// passing through "empty".
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// Once the one-shot clip has finished, animationprocedure returns to "empty", which
			// hands control back to movementPredicate on its next evaluation.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The counter advances once per call. On the 20th call the entity is removed with reason
		// KILLED and m_21226_ runs; the == test matches only that once.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use 0 transition ticks. Movement covers the idle loop and procedure
		// covers the one-shot clips, and the two predicates hand off to each other through
		// animationprocedure.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
