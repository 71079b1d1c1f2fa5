/*
 * A homing projectile mob flies toward the nearest eligible living entity. It explodes on contact
 * or on striking a solid block, and damages and chills everything within two blocks. Each server
 * tick it ages, leaves a steam trail, rescans for a target every fifth tick while it has none,
 * steers for up to 60 pursuit ticks, then tests for hits. Steering blends a desired direction into
 * the current velocity; that direction is built from the target, spacing from other missiles and a
 * climb over blocks ahead. A second per-tick override turns the body to face its velocity, and the
 * owner field is excluded from targeting, hits and blast damage alike.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.player.Player;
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

public class ISMissileProjectileEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced data keys; their defaults are defined in the data-definition override, and TEXTURE
	 * and ANIMATION carry strings to the client.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(ISMissileProjectileEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ISMissileProjectileEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ISMissileProjectileEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Name of a one-shot animation to play; "empty" means none, and procedurePredicate sets it
	 * back to "empty" once that animation stops.
	 */
	public String animationprocedure = "empty";
	/**
	 * Animation name from the previous controller pass, compared with animationprocedure to detect
	 * a change and restart the controller.
	 */
	String prevAnim = "empty";
	/**
	 * Launcher, credited as the damage cause when set; it is skipped by findTarget,
	 * checkCollisions and the blast loop.
	 */
	public Entity owner;
	/**
	 * Chosen by findTarget and never cleared afterwards, so once set the missile stops rescanning
	 * for the rest of its life.
	 */
	private LivingEntity target;
	/**
	 * Server ticks since spawn; the missile removes itself once this passes 1200.
	 */
	private int flightTicks = 0;
	/**
	 * Ticks spent with a target; steering happens only while this is at most 60.
	 */
	private int pursuitTicks = 0;
	private final double speed = 0.65; // ★ Base Speed

	public ISMissileProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.IS_MISSILE_PROJECTILE.get(), world);
	}

	public ISMissileProjectileEntity(EntityType<ISMissileProjectileEntity> type, Level world) {
		super(type, world);
		// Zero experience reward, step height 0.6, persistence and a flying move control (max turn
		// 10, hovering) are all set before the first tick.
		f_21364_ = 0;
		m_21557_(false); // AI がないと MoveControl も動かない
		m_274367_(0.6f);
		m_21530_();
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "ismissileprojectiletexture");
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

		// Flight, targeting and collisions run only on the server; clients see the results through
		// normal entity sync.
		if (!this.m_9236_().m_5776_()) {
			flightTicks++;
			if (flightTicks > 1200) {
				this.m_146870_();
				return;
			}

			// ★ サーバーサイドパーティクル (コントロール不能時もここで生成されます)
			if (this.m_9236_() instanceof ServerLevel sLevel) {
				SimpleParticleType steam = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "steam_particle"));
				if (steam != null) {
					sLevel.m_8767_(
							steam,
							this.m_20185_(),
							this.m_20186_() + this.m_20206_() / 2,
							this.m_20189_(),
							1,
							0.05, 0.05, 0.05, // フワッと散らす
							0.0);
				}
			}

			// ターゲット探索 & 追尾ロジック
			if (target == null) {
				// The scan covers a box 64 blocks beyond the hitbox, so it runs every fifth tick
				// instead of every tick.
				if (flightTicks % 5 == 0) {
					findTarget();
				}
				// ★ ターゲットがいない時は直進 (慣性を維持)
				Vec3 currentMotion = this.m_20184_();
				// A zero velocity has no heading to keep; otherwise speed is reset to 0.325 blocks
				// per tick (half of speed) along the current direction.
				if (currentMotion.m_82556_() > 0) {
					this.m_20256_(currentMotion.m_82541_().m_82490_(speed * 0.5));
				}
			} else {
				pursuitTicks++;
				// If the target dies inside this window, no steering is applied and the existing
				// velocity carries on unchanged.
				if (pursuitTicks <= 60) {
					if (target.m_6084_()) {
						// Aims at the target's mid-height rather than its feet.
						Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
						Vec3 currentDir = this.m_20184_();
						Vec3 desiredDir = targetPos.m_82546_(this.m_20182_()).m_82541_();
	
						// 他のミサイルとの分散（反発）
						AABB repulsionBox = this.m_20191_().m_82400_(2.0);
						List<ISMissileProjectileEntity> others = this.m_9236_().m_45976_(ISMissileProjectileEntity.class, repulsionBox);
						Vec3 repulsion = Vec3.f_82478_;
						for (ISMissileProjectileEntity other : others) {
							if (other != this) {
								Vec3 diff = this.m_20182_().m_82546_(other.m_20182_());
								// Each nearby missile pushes with weight 1/distance: one 1 block
								// away adds a unit vector, one 0.5 blocks away adds length 2.
								// Coincident missiles are skipped to avoid dividing by zero.
								if (diff.m_82556_() > 0) repulsion = repulsion.m_82549_(diff.m_82541_().m_82490_(1.0 / diff.m_82553_()));
							}
						}
						// Repulsion is halved before it is mixed in, and the sum is renormalized
						// so only its direction counts.
						desiredDir = desiredDir.m_82549_(repulsion.m_82490_(0.5)).m_82541_();
	
						// 障害物回避
						Vec3 lookAhead = this.m_20182_().m_82549_(currentDir.m_82541_().m_82490_(2.5));
						BlockPos forwardPos = BlockPos.m_274561_(lookAhead.f_82479_, lookAhead.f_82480_, lookAhead.f_82481_);
						if (!this.m_9236_().m_8055_(forwardPos).m_60795_() && !this.m_9236_().m_8055_(forwardPos).m_247087_()) {
							desiredDir = desiredDir.m_82520_(0, 1.5, 0).m_82541_();
						}
	
						// 線形補間 (滑らかな回転)
						double turnSpeed = 0.15;
						desiredDir = desiredDir.m_82490_(speed);
						// Each axis moves 15% of the way from the current velocity to the desired
						// one (length 0.65) per tick: from x = 0 toward 0.65 the new x is 0.0975,
						// so turns take several ticks.
						this.m_20334_(
								Mth.m_14139_(turnSpeed, currentDir.f_82479_, desiredDir.f_82479_),
								Mth.m_14139_(turnSpeed, currentDir.f_82480_, desiredDir.f_82480_),
								Mth.m_14139_(turnSpeed, currentDir.f_82481_, desiredDir.f_82481_)
						);
					}
				}
				// ★ 60tick経過後も直進 (方向維持)
				else {
					Vec3 currentMotion = this.m_20184_();
					if (currentMotion.m_82556_() > 0) {
						// After the pursuit window the missile holds its heading at the full 0.65
						// rather than the half speed used while searching.
						this.m_20256_(currentMotion.m_82541_().m_82490_(speed));
					}
				}
			}

			// Runs after the velocity update on every server tick, with or without a target.
			checkCollisions();
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs on both sides; below a squared speed of 0.001 the angles are left alone, so a
		// near-stopped missile keeps its last facing.
		Vec3 motion = this.m_20184_();
		if (motion.m_82556_() > 0.001) {
			double horizDist = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
			// ★ 物理回転: atan2 で進行方向に向ける
			// MinecraftのZ-Forward体系とEntityの向きの差分を -90 で補正
			float yaw = (float) (Mth.m_14136_(motion.f_82481_, motion.f_82479_) * (180F / Math.PI)) - 90.0F;
			// Negated so upward motion tilts the nose up: motion (0, 1, 1) gives horizDist 1 and
			// atan2 45°, so pitch is -45.
			float pitch = (float) -(Mth.m_14136_(motion.f_82480_, horizDist) * (180F / Math.PI));

			this.m_146922_(yaw);
			// Previous, body and head rotations get the same yaw so the model does not interpolate
			// between an old and a new angle.
			this.f_19859_ = yaw;
			this.f_20883_ = yaw;
			this.f_20885_ = yaw;
			this.m_146926_(pitch);
			this.f_19860_ = pitch;
		}
	}

	/**
	 * Picks the living entity at the smallest squared distance within the search box. It skips
	 * creative and spectator players, dead entities, itself, the owner and the listed entity
	 * classes. When nothing qualifies the target stays null and the next fifth-tick scan tries
	 * again.
	 */
	private void findTarget() {
		AABB searchBox = this.m_20191_().m_82400_(64.0);
		List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, searchBox);
		LivingEntity closest = null;
		double closestDist = Double.MAX_VALUE;
		for (LivingEntity entity : entities) {
			if (entity instanceof Player player && (player.m_7500_() || player.m_5833_()))
				continue;
			if (!entity.m_6084_() || entity == this || entity == owner || entity instanceof ISMissileProjectileEntity || entity instanceof IceSentinelEntity
					|| entity instanceof ISHighspikeatkEntity || entity instanceof ISIceBeamATKEntity)
				continue;
			double dist = this.m_20280_(entity);
			if (dist < closestDist) {
				closestDist = dist;
				closest = entity;
			}
		}
		this.target = closest;
	}

	/**
	 * Explodes on the first qualifying living entity within 0.2 blocks of the hitbox and returns.
	 * Only when no entity is hit does it explode on a collision flag, or when its own block is
	 * neither air nor replaceable.
	 */
	private void checkCollisions() {
		// ★ 判定コリジョン: AABB.inflate(0.2)
		AABB hitbox = this.m_20191_().m_82400_(0.2);
		List<LivingEntity> hits = this.m_9236_().m_45976_(LivingEntity.class, hitbox);
		for (LivingEntity hit : hits) {
			if (hit == this || hit == owner || !hit.m_6084_())
				continue;
			if (hit instanceof ISMissileProjectileEntity || hit instanceof IceSentinelEntity || hit instanceof ISHighspikeatkEntity || hit instanceof ISIceBeamATKEntity)
				continue;
			explodeAndDamage(hit);
			return;
		}
		if (this.f_19862_ || this.f_19863_ || (!this.m_9236_().m_8055_(this.m_20183_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_()).m_247087_())) {
			explodeAndDamage(null);
		}
	}

	/**
	 * Plays a sound and one particle, then applies 20 damage, Cryo and knockback to every
	 * qualifying living entity in range. The missile is removed in every case.
	 */
	private void explodeAndDamage(LivingEntity hitEntity) {
		// ★ 爆発音: ismissileexplosion
		SoundEvent explodeSound = ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("ember_and_icicle", "ismissileexplosion"));
		if (explodeSound != null) {
			this.m_5496_(explodeSound, 2.0F, 1.0F);
		}

		// ★ 爆発パーティクル: iceexplomparticlesmall
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			SimpleParticleType customExplosion = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES
					.getValue(new ResourceLocation("ember_and_icicle", "iceexplomparticlesmall"));
			if (customExplosion != null) {
				sLevel.m_8767_(customExplosion,
						this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
			}
		}

		// ★ 爆発範囲: 半径2
		double explosionRadius = 2.0;
		// Entities are gathered with a box 2 blocks beyond the hitbox, then filtered by distance
		// between positions to at most 2, so the box corners do not count.
		AABB explosionBox = this.m_20191_().m_82400_(explosionRadius);
		List<LivingEntity> caughtEntities = this.m_9236_().m_45976_(LivingEntity.class,
				explosionBox);

		// ダメージソース
		net.minecraft.world.damagesource.DamageSource source = this.m_269291_().m_269299_(this, owner != null ? (LivingEntity) owner : this);

		for (LivingEntity e : caughtEntities) {
			if (e == this || e == owner || !e.m_6084_())
				continue;
			if (e instanceof IceSentinelEntity || e instanceof ISMissileProjectileEntity)
				continue;
			
			double distance = e.m_20270_(this);
			if (distance <= explosionRadius) {
				// ガード中ならシールドを無効化
				if (e instanceof Player player && player.m_21254_()) {
					player.m_36384_(true);
				}
				// 固定ダメージ 20.0
				boolean success = e.m_6469_(source, 20.0f);
				// Cryo and knockback apply only when the damage actually landed.
				if (success) {
					// Cryoエフェクト付与
					int cryoLevel = 1;
					MobEffectInstance currentCryo = e.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
					if (currentCryo != null) {
						// Cryo stacks: with no current effect the amplifier is 1, an existing
						// amplifier 1 becomes 2, and each application lasts 100 ticks.
						cryoLevel = currentCryo.m_19564_() + 1;
					}
					e.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, cryoLevel));
					
					// 軽いノックバック
					e.m_147240_(0.8, this.m_20185_() - e.m_20185_(), this.m_20189_() - e.m_20189_());
				}
			}
		}
		// Removal follows the damage pass whether or not anything was caught.
		this.m_146870_();
	}



	// --- 以下、定型処理 ---
	@Override
	public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
		// Ignores all damage, so only its own logic ever removes it.
		return false;
	}

	@Override
	public boolean m_6094_() {
		// Other entities cannot push it.
		return false;
	}

	protected void m_7324_(Entity entityIn) {
	}

	@Override
	public void m_5997_(double x, double y, double z) {
	}

	@Override
	public boolean m_6128_() {
		return true;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Never despawns for being far from players; only the 1200-tick limit or an explosion
		// removes it.
		return false;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, net.minecraft.world.damagesource.DamageSource source) {
		// Takes no fall damage.
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// Whatever value is passed, the no-gravity flag is set, and the AI step below reasserts it
		// every tick.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.3)
				.m_22268_(Attributes.f_22276_, 10)
				.m_22268_(Attributes.f_22280_, 0.3)
				.m_22268_(Attributes.f_22278_, 1);
	}

	private PlayState movementPredicate(AnimationState event) {
		// Loops missileidle only while no one-shot animation is requested.
		if (this.animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("missileidle"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		// Starts the requested animation when it differs from the last pass or when the controller
		// has stopped; once it reports stopped, the request is cleared back to "empty".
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
		// Both controllers use zero transition ticks.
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
