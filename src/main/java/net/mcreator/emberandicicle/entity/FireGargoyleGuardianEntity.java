/*
 * Turns a statue-like entity into a timed awakening sequence that ends with a FireGargoyleEntity
 * spawned in its place and the statue removed. A main-hand interaction or a StartSummon flag in
 * persistent data starts the sequence, and both are refused on Peaceful. Each m_6075_ call then
 * advances awakenTicks, and the tick number picks the particles, sounds, motion, knockback and
 * screen-shake value to apply. isAwakening and awakenTicks are saved and loaded, so a sequence
 * resumes after reload. Two GeckoLib controllers split the visuals: one loops an idle animation
 * while animationprocedure is "empty", the other plays the name animationprocedure holds.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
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

public class FireGargoyleGuardianEntity extends PathfinderMob implements GeoEntity {

    /**
     * Each accessor is registered against this class and gets its default in m_8097_; values
     * written through f_19804_ are the ones shared with clients.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(FireGargoyleGuardianEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(FireGargoyleGuardianEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(FireGargoyleGuardianEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Integer> SCREEN_SHAKE = SynchedEntityData.m_135353_(FireGargoyleGuardianEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Created once per instance and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * "empty" means no one-shot animation is requested; m_6075_ sets "fgawaken" at tick 60 and
     * procedurePredicate puts "empty" back once its controller reports STOPPED.
     */
    public String animationprocedure = "empty";
    /**
     * Last name procedurePredicate saw, compared against animationprocedure to detect a new
     * request and force a controller reset.
     */
    String prevAnim = "empty";
    
    /**
     * Guards both triggers against restarting a sequence already running.
     */
    private boolean isAwakening = false;
    /**
     * Counts calls since the trigger; the phases key off 1, 1 to 60, 60, 61 to 100, 100, 110 and
     * 155 or more.
     */
    private int awakenTicks = 0;

    /**
     * The packet's contents are not read; the registered FIRE_GARGOYLE_GUARDIAN type is passed on
     * to the main constructor.
     */
    public FireGargoyleGuardianEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(EmberAndIcicleModEntities.FIRE_GARGOYLE_GUARDIAN.get(), world);
    }

    public FireGargoyleGuardianEntity(EntityType<FireGargoyleGuardianEntity> type, Level world) {

        super(type, world);
        f_21364_ = 0;
        m_21557_(false);
        m_274367_(0.6f);
        m_21530_();
        // Replaces the default move control; m_6037_ supplies the matching FlyingPathNavigation.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        // ANIMATION starts as "undefined", not "empty", so getSyncedAnimation returns "undefined"
        // until setAnimation runs at tick 60.
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "firegargoylebosstexture");
        this.f_19804_.m_135372_(SCREEN_SHAKE, 0);
    }

    /**
     * Writes the synced TEXTURE value; m_7378_ calls this to restore a saved "Texture".
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }
    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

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

    @Override
    public void m_6043_() {
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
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
    public void m_5997_(double x, double y, double z) {
    }

    /**
     * Only sources matching DamageTypes.f_268724_ reach super; every other source returns false
     * without touching super.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268724_)) {
            return super.m_6469_(source, amount);
        }
        return false;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        compound.m_128379_("IsAwakening", this.isAwakening);
        compound.m_128405_("AwakenTicks", this.awakenTicks);
    }

    /**
     * Each key is read only if present, so a tag missing one keeps the defaults (false, 0,
     * "firegargoylebosstexture"). Stages tested with == that were already passed before saving are
     * not replayed after loading.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
        if (compound.m_128441_("IsAwakening"))
            this.isAwakening = compound.m_128471_("IsAwakening");
        if (compound.m_128441_("AwakenTicks"))
            this.awakenTicks = compound.m_128451_("AwakenTicks");
    }

    /**
     * Starts the sequence only when m_5776_() is false, the hand is MAIN_HAND and no sequence is
     * running. Off-hand use, m_5776_() true, or a running sequence all fall through to super.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().m_5776_() && hand == InteractionHand.MAIN_HAND && !this.isAwakening) {
            // On Peaceful the player gets the message and SUCCESS, but isAwakening stays false, so
            // a later interaction can still start it.
            if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                player.m_5661_(Component.m_237113_("\u00a7cThe Gargoyle statue remains inert in Peaceful mode..."), true);
                return InteractionResult.SUCCESS;
            }
            this.isAwakening = true;
            this.awakenTicks = 0;
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
    this.m_6210_();
    if (!this.m_9236_().m_5776_()) {

            // The flag is cleared only when it starts a sequence; on Peaceful it stays true and is
            // checked again on every call until the difficulty changes.
            if (this.getPersistentData().m_128471_("StartSummon") && !isAwakening && this.m_9236_().m_46791_() != Difficulty.PEACEFUL) {
                this.getPersistentData().m_128379_("StartSummon", false);
                this.isAwakening = true;
                this.awakenTicks = 0;
            }

            // Decrement Screen Shake
            int currentShake = this.f_19804_.m_135370_(SCREEN_SHAKE);
            // Counts down one per call and stops at zero, so it never goes negative. The 30
            // written at tick 100 comes after this decrement, reaching 0 at tick 130.
            if (currentShake > 0) {
                this.f_19804_.m_135381_(SCREEN_SHAKE, currentShake - 1);
            }

            if (isAwakening) {
                awakenTicks++;
                ServerLevel sLevel = (ServerLevel) this.m_9236_();
                double x = this.m_20185_();
                double y = this.m_20186_();
                double z = this.m_20189_();
                // Vertical focus for the swirl and orbs: y plus 0.6 times m_20206_().
                double centerY = y + this.m_20206_() * 0.6;

                // Particle types
                var ember = (SimpleParticleType) EmberAndIcicleModParticleTypes.EMBERPARTICLE.get();
                // Both mod particle types are null-checked before each use, so a null registry
                // value only drops those particles.
                var ancient = (SimpleParticleType) EmberAndIcicleModParticleTypes.ANCIENTFLAMETHROW.get();

                // Phase 0: Initial Suction & Swirl (0 - 60 ticks)
                if (awakenTicks == 1) {
                    sLevel.m_6263_(null, x, y, z, SoundEvents.f_12288_, SoundSource.HOSTILE, 1.5f, 0.5f);
                }

                // progress runs from 1/60 to 1. At tick 30 it is 0.5, giving groundRadius 3.5 and
                // orbDist 4.0.
                if (awakenTicks <= 60) {
                    double progress = awakenTicks / 60.0;
                    double groundRadius = 7.0 * (1.0 - progress);

                    // 7 × (1 − t/60) exceeds 0.5 only for t up to 55, so the ground ring is drawn
                    // on ticks 1 to 55.
                    if (groundRadius > 0.5) {
                        // 18 points at 20° spacing cover the full circle, and the whole ring turns
                        // 10° per tick; the mod particle goes on every third point, six per tick.
                        for (int i = 0; i < 18; i++) {
                            double angle = Math.toRadians(i * 20 + awakenTicks * 10);
                            double px = x + Math.cos(angle) * groundRadius;
                            double pz = z + Math.sin(angle) * groundRadius;
                            sLevel.m_8767_(ParticleTypes.f_123744_, px, y + 0.1, pz, 1, 0, 0.1, 0, 0.01);
                            if (ancient != null && i % 3 == 0) {
                                sLevel.m_8767_(ancient, px, y + 0.2, pz, 1, 0, 0.2, 0, 0.01);
                            }
                        }
                    }

                    // Nine heights from 0 to 4 in steps of 0.5. Radius shrinks with height but
                    // never falls below 0.5, and the three offset values are 10% of the distance
                    // back toward the axis and centerY. At tick 60 groundRadius is 0, so every
                    // height uses radius 0.5.
                    for (double h = 0; h <= 4.0; h += 0.5) {
                        double tornadoAngle = awakenTicks * 0.4 + h;
                        double tornadoRadius = Math.max(0.5, groundRadius * (1.0 - h / 5.0));
                        double px = x + Math.cos(tornadoAngle) * tornadoRadius;
                        double pz = z + Math.sin(tornadoAngle) * tornadoRadius;
                        double py = y + h;
                        double dx = (x - px) * 0.1;
                        double dy = (centerY - py) * 0.1;
                        double dz = (z - pz) * 0.1;
                        if (ember != null) sLevel.m_8767_(ember, px, py, pz, 1, dx, dy, dz, 0.05);
                        if (awakenTicks % 2 == 0)
                            sLevel.m_8767_(ParticleTypes.f_123777_, px, py, pz, 1, dx, dy, dz, 0.02);
                    }

                    // Orbital Glow Orbs
                    int numOrbs = 4;
                    for (int i = 0; i < numOrbs; i++) {
                        // Four orbs a quarter turn (PI/2) apart spiral inward with orbDist and bob
                        // up to 2 blocks above or below centerY.
                        double orbAngle = awakenTicks * 0.2 + (i * Math.PI / 2);
                        double orbDist = 8.0 * (1.0 - progress);
                        double px = x + Math.cos(orbAngle) * orbDist;
                        double pz = z + Math.sin(orbAngle) * orbDist;
                        double py = centerY + Math.sin(awakenTicks * 0.15 + i) * 2.0;
                        if (ancient != null)
                            sLevel.m_8767_(ancient, px, py, pz, 3, 0.2, 0.2, 0.2, 0.01);
                        sLevel.m_8767_(ParticleTypes.f_123756_, px, py, pz, 1, 0, 0, 0, 0.0);
                    }
                }

                // Phase 1: Animation Start & Tremor (60 - 100 ticks)
                if (awakenTicks == 60) {
                    // Sets both the synced ANIMATION value and the local animationprocedure field
                    // read by procedurePredicate.
                    setAnimation("fgawaken");
                    animationprocedure = "fgawaken";
                    // Explosive swirl burst
                    for (int i = 0; i < 360; i += 10) {
                        double angle = Math.toRadians(i);
                        double dx = Math.cos(angle) * 0.8;
                        double dz = Math.sin(angle) * 0.8;
                        if (ancient != null)
                            sLevel.m_8767_(ancient, x, centerY, z, 0, dx, 0, dz, 1.0);
                        sLevel.m_8767_(ParticleTypes.f_123744_, x, y + 0.1, z, 0, dx, 0, dz, 0.5);
                    }
                }

                if (awakenTicks > 60 && awakenTicks <= 100) {
                    // Called with the same vector on every tick from 61 to 100; tick 110 calls it
                    // with zeros.
                    this.m_20334_(0, 0.02, 0); // Rise slightly
                    double r = 1.5;
                    for (int i = 0; i < 5; i++) {
                        // Five random angles per tick on a fixed radius of 1.5 around the base.
                        double ang = this.f_19796_.m_188500_() * 2 * Math.PI;
                        sLevel.m_8767_(ParticleTypes.f_123744_,
                            x + Math.cos(ang) * r, y, z + Math.sin(ang) * r, 0, 0, 0.5, 0, 1.0);
                    }
                }

                // Phase 2: Spiritual Scream & Expansion (100 ticks)
                if (awakenTicks == 100) {
                    // Play Roar
                    SoundEvent roar = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "roargargoyleinvo"));
                    // The roar is fetched from the Forge sound registry by name; if it is not
                    // registered the sound is skipped and the rest of the stage still runs.
                    if (roar != null) {
                        sLevel.m_6263_(null, x, y, z, roar, SoundSource.HOSTILE, 4.0f, 1.0f);
                    }
                    
                    // Trigger Screen Shake
                    this.f_19804_.m_135381_(SCREEN_SHAKE, 30);

                    double rayCenterY = centerY + 2.0; // Higher up for sun rays

                    int numRays = 12;
                    // Each ray takes a random pitch in [−PI/2, PI/2) and a random yaw, and builds
                    // a unit direction from them. Distances 1.0 to 11.8 in 0.4 steps give 28
                    // points per ray, so 336 points per particle type.
                    for (int ray = 0; ray < numRays; ray++) {
                        // Random sun ray directions
                        double pitch = (this.f_19796_.m_188500_() - 0.5) * Math.PI; // Up/Down
                        double yaw = this.f_19796_.m_188500_() * 2 * Math.PI; // Left/Right
                        double dx = Math.cos(yaw) * Math.cos(pitch);
                        double dy = Math.sin(pitch);
                        double dz = Math.sin(yaw) * Math.cos(pitch);

                        for (double dist = 1.0; dist <= 12.0; dist += 0.4) {
                            if (ancient != null)
                                sLevel.m_8767_(ancient, x + dx * dist, rayCenterY + dy * dist, z + dz * dist, 1, 0.0, 0.0, 0.0, 0.0);
                            sLevel.m_8767_(ParticleTypes.f_123810_, x + dx * dist, rayCenterY + dy * dist, z + dz * dist, 1, 0.0, 0.0, 0.0, 0.0);
                        }
                    }
                }

                // Phase 3: The Blast (110 ticks)
                if (awakenTicks == 110) {
                    this.m_20334_(0, 0, 0);
                    // Ring burst
                    for (int i = 0; i < 360; i += 10) {
                        double angle = i * Math.PI / 180.0;
                        double px = x + Math.cos(angle) * 2.0;
                        double pz = z + Math.sin(angle) * 2.0;
                        sLevel.m_8767_(ParticleTypes.f_123744_, px, y + 1.0, pz, 2, 0.3, 0.1, 0.3, 0.1);
                        sLevel.m_8767_(ParticleTypes.f_123777_, px, y + 1.0, pz, 1, 0.2, 0.1, 0.2, 0.05);
                    }
                    
                    // Push/Blast out nearby entities
                    AABB pushBox = this.m_20191_().m_82400_(4.0);
                    List<LivingEntity> entitiesToPush = sLevel.m_6443_(LivingEntity.class, pushBox, e -> e != this);
                    for (LivingEntity entity : entitiesToPush) {
                        double dX = entity.m_20185_() - x;
                        double dZ = entity.m_20189_() - z;
                        // Only the horizontal offset is normalized, so each push is 1.5 along the
                        // away direction with a fixed 0.5 upward part, whatever the distance.
                        Vec3 pushDir = new Vec3(dX, 0, dZ).m_82541_();
                        // If another guardian is in range, its own empty m_5997_ override ignores
                        // this push.
                        entity.m_5997_(pushDir.f_82479_ * 1.5, 0.5, pushDir.f_82481_ * 1.5);
                        entity.f_19864_ = true;
                    }
                }

                // Phase 4: Transformation (155 ticks)
                if (awakenTicks >= 155) {
                    FireGargoyleEntity boss = new FireGargoyleEntity(EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), sLevel);
                    // The boss takes this entity's position and both rotation values, and also
                    // copies f_20885_ and f_20883_.
                    boss.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
                    boss.f_20885_ = this.f_20885_;
                    boss.f_20883_ = this.f_20883_;
                    sLevel.m_7967_(boss);
                    sLevel.m_8767_(ParticleTypes.f_123813_, x, y + 1, z, 5, 1.5, 1.5, 1.5, 0.0);
                    // Runs a vanilla title command for players within 64 blocks of this entity,
                    // through a command source derived from m_20203_().
                    sLevel.m_7654_().m_129892_().m_230957_(
                        this.m_20203_().m_81325_(4).m_81324_(),
                        "title @a[distance=..64] title {\"text\":\"Fire Gargoyle\",\"color\":\"gold\"}"
                    );
                    this.m_146870_();
                }
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(1f);
    }

    @Override
    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
    }

    /**
     * Whatever argument is given, super receives true; m_8107_ calls this again on every call, so
     * the value is reasserted continually.
     */
    @Override
    public void m_20242_(boolean ignored) {
        super.m_20242_(true);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        this.m_20242_(true);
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
        builder = builder.m_22268_(Attributes.f_22278_, 1000);
        return builder;
    }
    /**
     * Loops "fgstatuenormal" only while no one-shot animation is requested; otherwise it returns
     * STOP, leaving the procedure controller to animate alone.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("fgstatuenormal"));
        }
        return PlayState.STOP;
    }
    /**
     * Starts animationprocedure when it is non-empty and either the controller has stopped or the
     * name differs from prevAnim, resetting first if the name changed. When the controller reports
     * STOPPED after setting, the request is cleared back to "empty". An "empty" request clears
     * prevAnim and returns STOP.
     */
    private PlayState procedurePredicate(AnimationState event) {
        if (((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
                || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty")))) {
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
    protected void m_6153_() {
        // f_20919_ counts calls; removal with KILLED and the m_21226_ call happen only on the call
        // where it equals exactly 20.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    /**
     * Returns the synced ANIMATION value, which differs from the local animationprocedure field.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition length of 0, so switching between idle and procedure
        // animations is immediate.
        data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
