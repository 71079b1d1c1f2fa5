/*
 * Spawns an ice column that holds still, strikes once and then breaks apart, all driven by a tick
 * counter run only on the server. The counter fires particles on its first tick, hits living
 * entities in its box on its third tick and shatters from tick 60 on. The damage filter and the
 * target filter both leave out the sentinel's own attack entities, so spikes and beams never hurt
 * each other. Death is routed to the same shatter path, so being broken and timing out end the
 * same way. Animation is a single controller that plays a spawn clip and then idles.
 */
package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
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
import net.minecraft.world.level.Level;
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
 * A tall ice spike the ice sentinel raises from the ground in rings and fans. On its third tick it
 * strikes whatever stands in it: 10 damage, a launch upward and cryo. It stays as a breakable
 * obstacle for 60 ticks and then shatters; the sentinel and its own attacks never hurt it.
 */
public class ISHighspikeatkEntity extends PathfinderMob implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ISHighspikeatkEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ISHighspikeatkEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Counts only ticks spent alive on a server level and is not written to the save, so it
	 * restarts from 0 whenever the entity is rebuilt.
	 */
	private int age = 0;

	public ISHighspikeatkEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.IS_HIGHSPIKEATK.get(), world);
	}

	public ISHighspikeatkEntity(EntityType<ISHighspikeatkEntity> type, Level world) {
		super(type, world);
		// No experience drop, never despawned as a far-away mob, and gravity off, so it stays
		// exactly where the sentinel placed it.
		f_21364_ = 0;
		m_21530_();
		this.m_20242_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "ishighicespiketexture");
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
		return false;
	}

	@Override
	public boolean m_142535_(float l, float d, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The check uses the entity the damage source reports as its attacker; anything else falls
		// through to normal damage, which can kill it and reach shatter through m_6153_.
		Entity attacker = source.m_7639_();
		if (attacker instanceof IceSentinelEntity || attacker instanceof ISHighspikeatkEntity || attacker instanceof ISMissileProjectileEntity || attacker instanceof ISSpikeBombProjectileEntity
				|| attacker instanceof ISIceSpikeEntity)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	private boolean isValidTarget(Entity e) {
		// Only living, alive entities pass; excluding every high spike also excludes this one, so
		// no separate self check is needed.
		return e instanceof LivingEntity && e.m_6084_() && !(e instanceof IceSentinelEntity) && !(e instanceof ISHighspikeatkEntity) && !(e instanceof ISIceBeamATKEntity);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Motion is cleared every tick on both sides, before the server check, so knockback or
		// pushes never move it.
		this.m_20334_(0, 0, 0);
		if (!(this.m_9236_() instanceof ServerLevel sLevel) || !this.m_6084_())
			return;
		// Incremented before the checks, so the first counted tick is 1: particles on 1, the
		// strike on 3, shatter on 60.
		age++;
		if (age == 1)
			sLevel.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 12, 0.4, 0.8, 0.4, 0.05);
		if (age == 3) {
			// The search box is the spike's own box grown by 0.5 blocks on every side; since age
			// equals 3 on one tick only, each entity inside is struck at most once.
			for (LivingEntity e : sLevel.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(0.5), this::isValidTarget)) {
				e.m_6469_(this.m_269291_().m_269333_(this), 10.0f);
				// Horizontal motion is kept and vertical speed is set to 0.9; the impulse flag
				// makes the changed velocity reach the client.
				e.m_20334_(e.m_20184_().f_82479_, 0.9, e.m_20184_().f_82481_);
				e.f_19812_ = true;
				// Cryo lasts 60 ticks at amplifier 0, the lowest level.
				e.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 0));
			}
		}
		// Uses >= rather than ==, so the spike is removed on the first tick at or past 60.
		if (age >= 60)
			shatter();
	}

	private void shatter() {
		// Particles and sound are sent only from a server level; the removal below runs on either
		// side.
		if (this.m_9236_() instanceof ServerLevel sLevel) {
			sLevel.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 15, 0.3, 0.8, 0.3, 0.1);
			sLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 0.8f, 1.5f);
		}
		this.m_146870_();
	}

	/**
	 * A broken spike shatters at once instead of playing a death.
	 */
	@Override
	protected void m_6153_() {
		shatter();
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// The spawn clip runs once and idle then loops for the rest of the spike's life; this is
		// the only controller this class registers.
		return event.setAndContinue(RawAnimation.begin().thenPlay("spawn").thenLoop("idle"));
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
}
