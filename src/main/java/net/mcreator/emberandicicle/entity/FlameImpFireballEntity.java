/*
 * Defines a gravity-free fireball mob that flies straight along a vector set by shoot and explodes
 * on impact. shoot normalises the aim, adds random spread and stores the result; the AI step puts
 * that stored vector back as the velocity every step. The vector is also written to save data and
 * read back on load. On the server, the AI step ages the ball, and on touching a block or a
 * qualifying living entity it deals damage, sets the target on fire, spawns particles and a
 * block-sparing explosion. Two GeckoLib controllers share animationprocedure: a looping flight
 * clip plays while it is "empty", otherwise the one-shot clip it names plays.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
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

public class FlameImpFireballEntity extends Monster implements GeoEntity {
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(FlameImpFireballEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(FlameImpFireballEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(FlameImpFireballEntity.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public String animationprocedure = "empty";
    /**
     * Server-side step counter; once it passes 100 the ball is removed.
     */
    private int lifeTime = 0;
    /**
     * Stays null until shoot or a load with saved motion; while null, the AI step leaves velocity
     * to the parent logic.
     */
    private Vec3 projectileMotion = null;

    public FlameImpFireballEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(EmberAndIcicleModEntities.FLAME_IMP_FIREBALL.get(), world);
    }

    public FlameImpFireballEntity(EntityType<FlameImpFireballEntity> type, Level world) {
        super(type, world);
        f_21364_ = 0;
        m_21557_(false);
        m_274367_(0.6f);
        m_21530_();
        // Flying movement control, paired with the flying navigation created in the override
        // below.
        f_21342_ = new FlyingMoveControl(this, 10, true);
        f_19811_ = true;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "flameimpballtexturefulll");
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
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Every damage request is refused, so hits or explosions cannot destroy the ball; it ends
     * through impact, age or removal.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /**
     * The argument is ignored and true is always passed up, so no caller can turn gravity back on;
     * the AI step also reasserts it each step.
     */
    @Override
    public void m_20242_(boolean ignored) {
        super.m_20242_(true);
    }

    @Override
    public void m_8107_() {
        // Restoring the stored vector before the parent step means each step moves the ball by the
        // same velocity, replacing any drag or steering applied since the last step.
        if (projectileMotion != null) {
            m_20256_(projectileMotion);
        }

        super.m_8107_();
        this.m_20242_(true);
        // Only clients spawn the two trail particles, placed 0.2 above the entity's base, with
        // zero speed.
        if (m_9236_().f_46443_) {
            m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0, 0, 0);
            m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0, 0, 0);
        }

        if (!m_9236_().f_46443_) {
            lifeTime++;
            // With the check at greater than 100, removal happens on the 101st server step.
            if (lifeTime > 100) {
                this.m_146870_();
            }

            // Explode on contact with a living entity or a block
            List<Entity> list = m_9236_().m_45933_(this, this.m_20191_().m_82400_(0.2));
            // Collision flags from the latest movement; either one counts as a block hit.
            boolean hitBlock = f_19862_ || f_19863_;

            // Only living entities other than FlameImpEntity and this class count. A list holding
            // only other entities triggers nothing, so the ball keeps flying through them.
            if (!list.isEmpty() || hitBlock) {
                boolean hitValidEntity = false;
                for (Entity e : list) {
                    if (e instanceof LivingEntity && !(e instanceof FlameImpEntity) && !(e instanceof FlameImpFireballEntity)) {
                        // Each qualifying entity takes 8 damage and is set on fire with 5; the
                        // ball itself is passed as both the direct and the causing entity.
                        e.m_6469_(m_269291_().m_269390_(this, this), 8.0F);
                        e.m_20254_(5);
                        hitValidEntity = true;
                    }
                }

                if (hitValidEntity || hitBlock) {
                    if (m_9236_() instanceof ServerLevel _serverLevel) {
                        _serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.5, 0.5, 0.5, 0.05);
                        _serverLevel.m_8767_(ParticleTypes.f_123756_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5, 0.5, 0.5, 0.5, 0);
                    }
                    // Strength 1.0 with interaction NONE produces the blast without breaking
                    // blocks; the ball is then discarded, so it detonates at most once.
                    m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.0F, Level.ExplosionInteraction.NONE);
                    this.m_146870_();
                }
            }
        }
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The aim is normalised, then each axis gets Gaussian noise times 0.0075 times inaccuracy,
        // and the result is scaled by velocity. For example, aim (0, 0, 2) with velocity 1.5 and
        // inaccuracy 0 gives motion (0, 0, 1.5).
        Vec3 motion = new Vec3(x, y, z).m_82541_()
                .m_82520_(this.f_19796_.m_188583_() * 0.007499999832361937 * inaccuracy, this.f_19796_.m_188583_() * 0.007499999832361937 * inaccuracy, this.f_19796_.m_188583_() * 0.007499999832361937 * inaccuracy)
                .m_82490_(velocity);
        this.m_20256_(motion);
        // Stored so the AI step can reapply it on each step and the save method can persist it.
        this.projectileMotion = motion;

        double horizontalLength = motion.m_165924_();
        // Yaw is atan2(x, z) in degrees and pitch is atan2(y, horizontal length). For example,
        // motion (1, 0, 0) gives yaw atan2(1, 0) = 90 and pitch 0.
        this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, horizontalLength) * (180F / (float) Math.PI)));
        // Copying the new angles into the previous-rotation fields keeps interpolation from
        // starting at the old facing.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        // Motion is written only when set, so a ball that was never shot saves without the pm
        // keys.
        if (projectileMotion != null) {
            compound.m_128347_("pmX", projectileMotion.f_82479_);
            compound.m_128347_("pmY", projectileMotion.f_82480_);
            compound.m_128347_("pmZ", projectileMotion.f_82481_);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) setTexture(compound.m_128461_("Texture"));
        // Only pmX is checked; pmY and pmZ are read on the assumption that the three are always
        // saved together.
        if (compound.m_128441_("pmX")) {
            projectileMotion = new Vec3(compound.m_128459_("pmX"), compound.m_128459_("pmY"), compound.m_128459_("pmZ"));
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Scaling by 1 leaves the parent's dimensions unchanged.
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static void init() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 10);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        builder = builder.m_22268_(Attributes.f_22280_, 0.3);
        return builder;
    }

    private PlayState movementPredicate(AnimationState event) {
        // The flight loop runs only while no one-shot clip is requested; otherwise this controller
        // stops and leaves the model to the procedure controller.
        if (this.animationprocedure.equals("empty")) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("proyectani"));
        }
        return PlayState.STOP;
    }

    /**
     * Last value of animationprocedure seen by the procedure controller, used to detect when a new
     * clip name has been requested.
     */
    String prevAnim = "empty";
    private PlayState procedurePredicate(AnimationState event) {
        // A named clip is (re)applied when the controller has stopped while a name is still set,
        // or when the name differs from the previous one. A new name forces a reset first, so the
        // clip restarts from its beginning.
        if ((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
                || (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
            if (!animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            // Once the clip has finished, the name is cleared back to "empty", which hands the
            // model back to the flight loop on the next evaluation.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (animationprocedure.equals("empty")) {
            prevAnim = "empty";
            return PlayState.STOP;
        }
        prevAnim = animationprocedure;
        return PlayState.CONTINUE;
    }

    @Override
    protected void m_6153_() {
        // The death counter advances once per call, and the entity is removed as killed on the
        // 20th.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(FlameImpFireballEntity.RemovalReason.KILLED);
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
        data.add(new AnimationController(this, "movement", 0, this::movementPredicate));
        data.add(new AnimationController(this, "procedure", 0, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
