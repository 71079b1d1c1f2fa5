/*
 * Each server tick re-applies the velocity captured on the first tick and advances lifeSpan. It
 * then sends trail particles and tests the stretch of path about to be flown for a block or a
 * valid target. A hit or expiry leads to burst(), which damages nearby valid targets and then
 * removes the ball. flight and lifeSpan carry state from one tick to the next and are touched only
 * on the server. Clients make no decisions: they play the looping idle animation and read the
 * synced texture and animation strings.
 */
package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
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
import net.minecraft.world.phys.HitResult;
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

/**
 * The fire gargoyle's magma ball. The boss spawns it and sets its velocity once; the ball keeps
 * that velocity, without gravity, until it meets a block or a valid target or 100 ticks pass, and
 * then bursts. Damage is credited to the ball itself, which the gargoyle ignores.
 */
public class MagmaGargoyleBallEntity extends PathfinderMob implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(MagmaGargoyleBallEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name, "magmagargoyleballtexture" until setTexture changes it on the server.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(MagmaGargoyleBallEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Null means the velocity has not been captured yet. Once set, it is never reassigned, so any
	 * other change to the velocity is overwritten on the next tick.
	 */
	private Vec3 flight = null;
	/**
	 * Counts server ticks; it first exceeds 100 on the 101st tick, which bursts the ball without a
	 * hit test.
	 */
	private int lifeSpan = 0;

	/**
	 * Constructor for Forge's spawn message; it ignores the packet contents and uses the
	 * registered entity type.
	 */
	public MagmaGargoyleBallEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL.get(), world);
	}

	public MagmaGargoyleBallEntity(EntityType<MagmaGargoyleBallEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		// The override below ignores its argument and always passes true.
		this.m_20242_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "magmagargoyleballtexture");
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
		// Refuses every hit, whatever the source or amount, so damage cannot end the ball; burst()
		// is its normal end.
		return false;
	}

	@Override
	public boolean m_6094_() {
		// Not pushable; the two empty overrides below also stop collision pushes both ways, so
		// only the re-applied flight steers the ball.
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	/**
	 * The boss, its summons and its other projectiles are never hit.
	 */
	private boolean isValidTarget(Entity e) {
		// Must be alive and living, and outside the boss's own family. Excluding
		// MagmaGargoyleBallEntity matters: the hit query in m_6075_ searches around the ball's own
		// box, and without this exclusion a ball would find itself and burst on its first tick.
		return e instanceof LivingEntity && e.m_6084_() && !(e instanceof FireGargoyleEntity) && !(e instanceof FireTornadoFGAEntity) && !(e instanceof AFGmeteorEntity)
				&& !(e instanceof AncientFlameCircleEntity) && !(e instanceof MagmaGargoyleBallEntity);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Clients and already removed balls stop here, so hits, expiry and damage are decided only
		// by the server.
		if (this.m_9236_().m_5776_() || this.m_213877_())
			return;
		// The push given right after spawning is kept as the flight velocity and restored every
		// tick, so drag never slows the ball.
		if (flight == null)
			flight = this.m_20184_();
		this.m_20256_(flight);
		if (++lifeSpan > 100) {
			burst();
			return;
		}
		Vec3 pos = this.m_20182_().m_82520_(0, this.m_20206_() / 2.0, 0);
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_8767_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3, 0.2, 0.2, 0.2, 0.01);
			sLevel.m_8767_(EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.2, 0.2, 0.0);
		}
		// This tick's path is checked before the ball moves along it.
		HitResult hit = this.m_9236_().m_45547_(new ClipContext(pos, pos.m_82549_(flight), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		// The box is swept by one tick of flight and grown by 0.3. Example: a box 1 wide with
		// flight (0.5, 0, 0) becomes 1.5 along x, then 2.1, and grows 0.6 on y and z.
		boolean hitEntity = !this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82363_(flight.f_82479_, flight.f_82480_, flight.f_82481_).m_82400_(0.3), this::isValidTarget).isEmpty();
		if (hit.m_6662_() == HitResult.Type.BLOCK || hitEntity) {
			// On a block hit alone, the ball's center is moved onto the impact point so the burst
			// happens at the wall. A target hit keeps the current spot, even if a block is also
			// hit.
			if (!hitEntity)
				this.m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_ - this.m_20206_() / 2.0, hit.m_82450_().f_82481_);
			burst();
		}
	}

	/**
	 * Every valid target within 2.5 blocks takes 12 damage, burns for 5 seconds and gets a short
	 * eternal flame; then the ball is removed.
	 */
	private void burst() {
		double x = this.m_20185_(), y = this.m_20186_() + this.m_20206_() / 2.0, z = this.m_20189_();
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_8767_(EmberAndIcicleModParticleTypes.FLAMEFGIMPACT.get(), x, y, z, 1, 0, 0, 0, 0);
			sLevel.m_8767_(ParticleTypes.f_123756_, x, y, z, 15, 0.8, 0.8, 0.8, 0.1);
			sLevel.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 1.2f);
			// Reach is the ball's box grown 2.5 on every side, so it is a box measured from the
			// ball's edges, not a sphere.
			for (LivingEntity e : sLevel.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(2.5), this::isValidTarget)) {
				e.m_6469_(this.m_269291_().m_269333_(this), 12.0f);
				e.m_20254_(5);
				e.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), 60, 0));
			}
		}
		this.m_146870_();
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10);
	}

	private PlayState movementPredicate(AnimationState event) {
		// Always loops "idle"; the synced ANIMATION string is not read here.
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller with 0 transition ticks, so the animation starts without blending.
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
}
