package net.mcreator.emberandicicle.entity;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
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
import net.minecraft.world.phys.AABB;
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
 * A floating flame circle summoned by the fire gargoyle and turned toward its target right after
 * it spawns. It charges for 20 ticks, then breathes a jet of ancient flame along the direction it
 * faced on its first tick until tick 55, and vanishes at tick 60. Damage is credited to the circle
 * itself, which the gargoyle ignores.
 */
public class AncientFlameCircleEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced from server to clients. Nothing in this class reads it to choose an animation.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(AncientFlameCircleEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced so clients can ask for the texture the server set. It starts as the meteor invocation
	 * texture.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AncientFlameCircleEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Stays null until the first server tick, when it takes the facing set on spawn.
	 */
	private Vec3 aim = null;
	/**
	 * Counts server ticks only. The client never advances it.
	 */
	private int age = 0;

	public AncientFlameCircleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.ANCIENT_FLAME_CIRCLE.get(), world);
	}

	public AncientFlameCircleEntity(EntityType<AncientFlameCircleEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		this.m_20242_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "fgmeteorinvocationtexture");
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
		// The argument is ignored, so every call from anywhere leaves the circle floating.
		super.m_20242_(true);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Refuses every hit, so the circle cannot be killed and always lasts its full 60 ticks.
		return false;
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

	/**
	 * Only living, alive entities count. The gargoyle and all of its own summons are excluded, so
	 * the jet never harms its side.
	 */
	private boolean isValidTarget(Entity e) {
		return e instanceof LivingEntity && e.m_6084_() && !(e instanceof FireGargoyleEntity) && !(e instanceof FireTornadoFGAEntity) && !(e instanceof AFGmeteorEntity)
				&& !(e instanceof AncientFlameCircleEntity) && !(e instanceof MagmaGargoyleBallEntity);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Motion is cleared every tick so the circle stays exactly where it was placed.
		this.m_20334_(0, 0, 0);
		// All timing, sound, particles and damage run on the server only. Clients just play the
		// idle loop.
		if (this.m_9236_().m_5776_() || !(this.m_9236_() instanceof ServerLevel sLevel))
			return;
		// The facing the boss gave the circle is read once, so later head turns do not bend the jet.
		if (aim == null)
			aim = this.m_20154_();
		// Incremented before the checks, so the first tick is age 1. The circle charges for ticks
		// 1 to 19, jets for ticks 20 to 54, sits idle for ticks 55 to 59, and is removed at 60.
		age++;
		// The jet starts from the middle of the circle's height, not from its feet.
		double x = this.m_20185_(), y = this.m_20186_() + this.m_20206_() / 2.0, z = this.m_20189_();
		if (age < 20) {
			sLevel.m_8767_(EmberAndIcicleModParticleTypes.ANCIENT_FLAME_PARTICLESP.get(), x, y, z, 2, 0.6, 0.6, 0.6, 0.02);
		} else if (age < 55) {
			// Only the first jet tick plays the sound.
			if (age == 20)
				sLevel.m_6263_(null, x, y, z, SoundEvents.f_11705_, SoundSource.HOSTILE, 2.0f, 0.8f);
			// The reach is traced again every tick, so a block that appears later shortens the jet
			// on the next tick.
			Vec3 start = new Vec3(x, y, z);
			// The jet reaches 48 blocks (the gargoyle casts at targets within 30 blocks and places
			// the circles up to 14 blocks from itself) or stops at the first block in the way.
			double reach = sLevel.m_45547_(new ClipContext(start, start.m_82549_(aim.m_82490_(48.0)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_82450_().m_82554_(start);
			// A count of 0 makes the offsets a direction, so the particles stream along the jet.
			sLevel.m_8767_(EmberAndIcicleModParticleTypes.ANCIENTFLAMETHROW.get(), x, y, z, 0, aim.f_82479_, aim.f_82480_, aim.f_82481_, 0.8);
			// The same streaming trick as the flame particles, but slower, so these trail behind.
			sLevel.m_8767_(ParticleTypes.f_123744_, x, y, z, 0, aim.f_82479_, aim.f_82480_, aim.f_82481_, 0.6);
			// Every 5 ticks each valid target along the jet takes 6 damage once and burns for 4
			// seconds.
			if (age % 5 == 0) {
				// A set, because one entity can lie in several overlapping boxes, and it must
				// still take only one hit per pulse. Pulses land at ages 20, 25, ... 50, so at
				// most 7 hits, or 42 damage.
				Set<LivingEntity> hit = new HashSet<>();
				// Boxes are 2.4 blocks wide and spaced every 1.5 blocks, so they overlap without
				// gaps. A reach of 48 gives 32 boxes, at d = 1 up to 47.5. A reach under 1 gives
				// none, and nothing is hit.
				for (double d = 1.0; d <= reach; d += 1.5) {
					Vec3 p = start.m_82549_(aim.m_82490_(d));
					hit.addAll(sLevel.m_6443_(LivingEntity.class, new AABB(p.f_82479_ - 1.2, p.f_82480_ - 1.2, p.f_82481_ - 1.2, p.f_82479_ + 1.2, p.f_82480_ + 1.2, p.f_82481_ + 1.2), this::isValidTarget));
				}
				for (LivingEntity e : hit) {
					e.m_6469_(this.m_269291_().m_269333_(this), 6.0f);
					e.m_20254_(4);
				}
			}
		} else if (age >= 60) {
			// The burst marks the end at tick 60. Removal happens in the same tick.
			sLevel.m_8767_(ParticleTypes.f_123755_, x, y, z, 10, 0.5, 0.5, 0.5, 0.02);
			this.m_146870_();
		}
	}

	/**
	 * Empty hook, kept so the registration code can call it like the other entities.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10);
	}

	/**
	 * Always loops idle, whatever the synced animation string holds.
	 */
	private PlayState movementPredicate(AnimationState event) {
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition of 0 ticks, so the idle loop starts at once with no blend.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Reads the synced value. The movement controller never consults it.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}
}
