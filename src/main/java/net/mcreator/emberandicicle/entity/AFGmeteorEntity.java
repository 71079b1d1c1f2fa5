/*
 * A falling fire meteor mob that runs a two-phase lifecycle from its m_6075_ override. While
 * falling, it steps 1.5 blocks down each tick and ray-casts that step so it stops on the first
 * colliding block. It trails particles, hits valid living targets in a stretched hitbox, and gives
 * up after 140 ticks. A block or entity hit calls explodeAndDiscard, which saves the impact point,
 * sets isExploded and starts two countdowns: the synced SCREEN_SHAKE and puddleTimer. The exploded
 * phase then burns a 3-block disc around the saved point for 100 ticks and calls m_146870_ once
 * both countdowns are spent.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

public class AFGmeteorEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Entries in the entity's SynchedEntityData. SCREEN_SHAKE is set to 20 on explosion and
	 * lowered by one each tick afterwards.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(AFGmeteorEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AFGmeteorEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> SCREEN_SHAKE = SynchedEntityData.m_135353_(AFGmeteorEntity.class, EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";

	/**
	 * Counts falling ticks only; it stops advancing once isExploded is set.
	 */
	private int lifeSpan = 0;
	/**
	 * Switches the tick from the falling phase to the burning-area phase; nothing sets it back to
	 * false.
	 */
	private boolean isExploded = false;
	/**
	 * Remaining ticks of the burning area, set to 100 by explodeAndDiscard.
	 */
	private int puddleTimer = 0;

	/**
	 * Impact point saved by explodeAndDiscard. The burning area is centred here even though the
	 * entity itself is then moved 3 blocks lower.
	 */
	private double expX = 0;
	private double expY = 0;
	private double expZ = 0;

	public AFGmeteorEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.AF_GMETEOR.get(), world);
	}

	public AFGmeteorEntity(EntityType<AFGmeteorEntity> type, Level world) {
		super(type, world);
		// The override below ignores its argument and forces true anyway.
		this.m_20242_(true);
	}

	/**
	 * Looks the sound up in the mod's namespace. An unregistered name or a level that is not a
	 * ServerLevel plays nothing.
	 */
	private void playModSound(String soundName, float volume, float pitch) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", soundName));
		if (sound != null && this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.HOSTILE, volume, pitch);
		}
	}

	private boolean hasEternalFlameTarget(LivingEntity e) {
		return e.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()) ||
				e.getPersistentData().m_128451_("EternalFlameTagDuration") > 0;
	}

	/**
	 * If the effect is refused or still absent afterwards, the duration and amplifier are written
	 * as persistent-data tags instead.
	 */
	private void applyEternalFlameEffect(LivingEntity target, int duration, int amplifier) {
		boolean isApplied = target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), duration, amplifier, false, true));
		if (!isApplied || !target.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get())) {
			target.getPersistentData().m_128405_("EternalFlameTagDuration", duration);
			target.getPersistentData().m_128405_("EternalFlameTagAmplifier", amplifier);
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "fgameteortexture");
		this.f_19804_.m_135372_(SCREEN_SHAKE, 0);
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
	public void m_20242_(boolean ignored) {
		super.m_20242_(true);
	}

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
	 * Accepts living entities except the five classes listed, so meteors never hit one another or
	 * any of those other classes.
	 */
	private boolean isValidTarget(Entity e) {
		return e instanceof LivingEntity &&
				!(e instanceof FireGargoyleEntity) &&
				!(e instanceof FireTornadoFGAEntity) &&
				!(e instanceof AFGmeteorEntity) &&
				!(e instanceof AncientFlameCircleEntity) &&
				!(e instanceof MagmaGargoyleBallEntity);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();

		// Everything below runs only when m_5776_ is false; otherwise only the superclass tick and
		// m_6210_ run.
		if (!this.m_9236_().m_5776_()) {

			if (isExploded) {
				// currentShake keeps the value read before this tick's decrement and is reused in
				// the removal check below.
				int currentShake = this.f_19804_.m_135370_(SCREEN_SHAKE);
				if (currentShake > 0) {
					this.f_19804_.m_135381_(SCREEN_SHAKE, currentShake - 1);
				}

				if (puddleTimer > 0) {
					puddleTimer--;

					if (this.m_9236_() instanceof ServerLevel sLevel) {

						double puddleX = expX;
						double puddleY = expY;
						double puddleZ = expZ;

						// Five random points per tick, spread evenly over a disc of radius 3.
						// Taking the square root keeps the density uniform: a random value of 0.25
						// gives r = 0.5 * 3 = 1.5.
						for (int i = 0; i < 5; i++) {
							double theta = Math.random() * 2 * Math.PI;
							double r = Math.sqrt(Math.random()) * 3.0;

							double px = puddleX + r * Math.cos(theta);
							double pz = puddleZ + r * Math.sin(theta);

							// Scans six blocks, from 3 above the impact height down to 2 below,
							// for the first block with a non-empty collision shape. The particle
							// sits 0.25 above that shape's top.
							BlockPos.MutableBlockPos testPos = new BlockPos.MutableBlockPos(px, puddleY + 3, pz);
							boolean foundGround = false;
							double surfaceY = puddleY;

							for (int dy = 0; dy < 6; dy++) {
                                BlockState state = sLevel.m_8055_(testPos);
                                if (!state.m_60812_(sLevel, testPos).m_83281_()) {
                                    foundGround = true;
                                    double blockHeight = state.m_60812_(sLevel, testPos).m_83297_(Direction.Axis.Y);
									surfaceY = testPos.m_123342_() + blockHeight + 0.25;
									break;
								}
								testPos.m_122173_(Direction.DOWN);
							}

							// Points with no ground in that range get no particles at all.
							if (foundGround) {
								// If fetching or casting the mod particle types throws, a built-in
								// particle is sent in their place.
								try {
									sLevel.m_8767_(
											(SimpleParticleType) EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(),
											px, surfaceY, pz,
											1, 0, 0.05, 0, 0.0
									);

									if (Math.random() < 0.25) {
										sLevel.m_8767_(
												(SimpleParticleType) EmberAndIcicleModParticleTypes.ANCIENT_FLAME_PARTICLESP.get(),
												px, surfaceY, pz,
												1, 0, 0.05, 0, 0.0
										);
									}
								} catch (Exception e) {
									sLevel.m_8767_(
											ParticleTypes.f_123744_,
											px, surfaceY, pz,
											1, 0, 0.05, 0, 0.0
									);
								}

								if (Math.random() < 0.3) {
									sLevel.m_8767_(
											ParticleTypes.f_123756_,
											px, surfaceY, pz,
											1, 0.0, 0.0, 0.0, 0.0
									);
								}
							}
						}

						// Damage pulses only when f_19797_ is a multiple of 10, not every tick.
						if (this.f_19797_ % 10 == 0) {
							// The 6 by 3 by 6 box is trimmed to a circle by the check below. The
							// limit 9.0 is 3.0 squared, and the target's own Y is used so only
							// horizontal distance counts.
							AABB puddleBox = new AABB(
									puddleX - 3.0, puddleY - 1.0, puddleZ - 3.0,
									puddleX + 3.0, puddleY + 2.0, puddleZ + 3.0
							);
							for (LivingEntity e : sLevel.m_6443_(LivingEntity.class, puddleBox, this::isValidTarget)) {
								if (e.m_20275_(puddleX, e.m_20186_(), puddleZ) <= 9.0) {
									// Each pulse deals 5 damage, calls m_20254_ with 5 and applies
									// Eternal Flame for 60 ticks at amplifier 1.
									e.m_6469_(this.m_269291_().m_269387_(), 5.0F);
									e.m_20254_(5);
									applyEternalFlameEffect(e, 60, 1);
								}
							}
						}
					}
				}

				// The shake (20) runs out before puddleTimer (100), so removal comes on the 100th
				// exploded tick, when puddleTimer hits 0 after its decrement.
				if (currentShake <= 0 && puddleTimer <= 0) {
					this.m_146870_();
				}

				// Returning here keeps an exploded meteor from moving, hitting or exploding again.
				return;
			}

			lifeSpan++;

			// Sunetul meteoritului
			if (lifeSpan % 20 == 1) {
				playModSound("fgmeteorflying", 0.2F, 1.0F);
			}

			// After 140 falling ticks without a hit, m_146870_ is called with no explosion and no
			// burning area.
			if (lifeSpan > 140) {
				this.m_146870_();
				return;
			}

			Vec3 startPos = this.m_20182_();
			Vec3 endPos = startPos.m_82520_(0, -1.5, 0);
			// The ray covers exactly this tick's 1.5-block step, so the meteor cannot skip past a
			// block between ticks. Fluids are ignored.
			HitResult hitResult = this.m_9236_().m_45547_(new ClipContext(
					startPos,
					endPos,
					ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE,
					this
			));

			boolean hitBlock = hitResult.m_6662_() == HitResult.Type.BLOCK;

			if (hitBlock) {
				// On a block hit, the hit location is passed to m_146884_ instead of taking the
				// full step.
				this.m_146884_(hitResult.m_82450_());
			} else {
				this.m_20334_(0, -1.5, 0);
				this.m_6034_(endPos.f_82479_, endPos.f_82480_, endPos.f_82481_);
			}

			if (this.m_9236_() instanceof ServerLevel sLevel) {
				double x = this.m_20185_();
				double y = this.m_20186_() + this.m_20206_() / 2.0;
				double z = this.m_20189_();

				sLevel.m_8767_(ParticleTypes.f_123744_,
						x, y, z, 5,
						0.4, 0.4, 0.4, 0.05);

				sLevel.m_8767_(ParticleTypes.f_123755_,
						x, y, z, 3,
						0.6, 0.6, 0.6, 0.01);

				if (Math.random() < 0.6) {
					sLevel.m_8767_(ParticleTypes.f_123756_,
							x, y, z, 2,
							0.5, 0.5, 0.5, 0.0);
				}
			}

			boolean hasHitEntity = false;

			// The entity's box is stretched by the same -1.5 Y as the fall step, then grown by
			// 0.5, so targets just below are caught.
			AABB hitbox = this.m_20191_()
					.m_82363_(0.0, -1.5, 0.0)
					.m_82400_(0.5);

			List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, hitbox, this::isValidTarget);
			// All valid entities in the box are hit in the same tick, each taking 30 damage and a
			// 120-tick Eternal Flame at amplifier 0.
			for (LivingEntity e : entities) {
				e.m_6469_(this.m_269291_().m_269333_(this), 30.0F);
				applyEternalFlameEffect(e, 120, 0);
				hasHitEntity = true;
			}

			// Either a block or at least one entity triggers the explosion in this same tick.
			if (hitBlock || hasHitEntity) {
				explodeAndDiscard();
			}
		}
	}

	/**
	 * Does not end the entity itself. It saves the impact point, sends the burst particles and
	 * sound, enters the exploded phase, and leaves m_146870_ to the tick once both countdowns
	 * finish.
	 */
	private void explodeAndDiscard() {
		expX = this.m_20185_();
		expY = this.m_20186_();
		expZ = this.m_20189_();

		if (this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_8767_(
					(SimpleParticleType) EmberAndIcicleModParticleTypes.EXPLOSIONDIFERENTPARTICLE.get(),
					expX, expY, expZ,
					5,
					1.0, 1.0, 1.0,
					0.0
			);

			sLevel.m_8767_(ParticleTypes.f_123756_,
					expX, expY, expZ,
					30, 1.5, 1.5, 1.5, 0.2);

			// Sunetul explozivului
			playModSound("fgmeteorexplom", 0.8F, 1.0F);
		}

		isExploded = true;
		this.m_6842_(true);

		this.m_20334_(0, 0, 0);
		// The entity moves 3 blocks below the impact point, while the burning area keeps using the
		// saved coordinates.
		this.m_6034_(expX, expY - 3.0, expZ);

		puddleTimer = 100;

		if (!this.m_9236_().m_5776_()) {
			this.f_19804_.m_135381_(SCREEN_SHAKE, 20);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0);
	}

	/**
	 * Loops "normals" while falling and stops the controller once exploded.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (isExploded) {
			return PlayState.STOP;
		}
		return event.setAndContinue(RawAnimation.begin().thenLoop("normals"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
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
}
