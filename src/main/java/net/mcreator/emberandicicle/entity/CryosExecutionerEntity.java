/*
 * A hostile GeckoLib-animated mob that runs its own combat state machine on the server. Each live
 * server call of m_6075_ looks at the squared distance to the target and picks a charging
 * "assault" or one of four melee attacks, then drives that action frame by frame through
 * handleActionFrame until endAction resets it and sets a cooldown. Action names go out through the
 * synced ANIMATION string plus the ANIM_SEQ counter, and the two animation predicates read them to
 * choose and restart clips. Melee hits either add CRYO_EFFECT or, if the target already has it,
 * remove it for an extra shatter hit. ActionLockerGoal keeps wandering and looking goals idle
 * while currentAction is not "none".
 */
package net.mcreator.emberandicicle.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class CryosExecutionerEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CryosExecutionerEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Carries the name written by setAnimation; its starting value "undefined" is skipped by both
	 * predicates.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CryosExecutionerEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CryosExecutionerEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Raised by one on every setAnimation call, so procedurePredicate can tell a fresh start of a
	 * name from a clip that is still running.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.m_135353_(CryosExecutionerEntity.class, EntityDataSerializers.f_135028_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the current animation name. The predicates overwrite it from ANIMATION.
	 * "empty" means no action clip, which leaves the movement controller in charge.
	 */
	public String animationprocedure = "empty";
	/**
	 * "none" means free to choose; otherwise it is one of atk1 to atk4, assault or assaultend.
	 * ActionLockerGoal and m_6469_ both read it.
	 */
	public String currentAction = "none";
	/**
	 * Frames since startAction. It is reset to 0 by startAction and endAction and raised only
	 * after handleActionFrame has run, so an action picked in m_6075_ sees frame 0 first.
	 */
	public int actionTick = 0;
	/**
	 * Ticks before another melee attack may start. It is set by endAction, counted down in m_6075_
	 * and zeroed on death.
	 */
	public int attackCooldown = 0; 
	/**
	 * Set to 100 only when assaultend finishes. While it is above zero, a target 8 to 16 blocks
	 * away is chased instead of charged.
	 */
	public int assaultCooldown = 0;
	/**
	 * Index 0 to 3 of the previous melee attack. The starting value -1 matches no index, so the
	 * first roll is never rerolled.
	 */
	public int lastAttack = -1;
	/**
	 * Velocity fixed on frame 1 of an assault and reapplied on every later frame, so the charge
	 * keeps its line even if the target moves.
	 */
	private Vec3 assaultVector = Vec3.f_82478_;
	/**
	 * Counts down in m_6075_. At zero the idle sound plays and the timer is rolled again to 200 to
	 * 299.
	 */
	private int idleSoundTimer = 200;
	/**
	 * Remembers the last target so the aggro sound plays only when the target becomes non-null or
	 * changes to another entity.
	 */
	private LivingEntity previousTarget = null;

	/**
	 * The spawn packet itself is not read; construction goes through the registered
	 * CRYOS_EXECUTIONER type.
	 */
	public CryosExecutionerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.CRYOS_EXECUTIONER.get(), world);
	}

	public CryosExecutionerEntity(EntityType<CryosExecutionerEntity> type, Level world) {
		super(type, world);
		f_21364_ = 50; 
		m_21557_(false); 
		m_274367_(0.6f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// ANIMATION starts at "undefined", which the predicates ignore. TEXTURE starts at the name
		// that m_7378_ keeps when a save has no Texture key.
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "robotsawtextureneww");
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		// Writes the synced value, which m_7380_ and m_7378_ store and restore under the "Texture"
		// key.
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
        // ActionLockerGoal sits at priority 0 and claims MOVE, LOOK and JUMP, so the stroll and
        // look-around goals, which need those flags, are held off while an action runs.
        this.f_21345_.m_25352_(0, new ActionLockerGoal());
		this.f_21345_.m_25352_(1, new FloatGoal(this)); 
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1, 15));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));

		// A mob that hurts it is targeted first; otherwise the nearest player is. m_6075_ reads
		// whichever target results.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

    // Blocks movement, looking and jumping while an action is running
    class ActionLockerGoal extends Goal {
        public ActionLockerGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        @Override
        public boolean m_8036_() {
            // Usable exactly while an action is running. With no stop rule of its own, it ends as
            // soon as endAction or a death handler sets "none".
            return !CryosExecutionerEntity.this.currentAction.equals("none");
        }

        @Override
        public void m_8056_() {
            // Clears the current navigation when the lock begins, so a chase path set in m_6075_
            // does not carry into the action.
            CryosExecutionerEntity.this.m_21573_().m_26573_();
        }
    }

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_; 
	}

	@Override
	protected float m_6121_() {
		return 2.0F;
	}

    @Override
    protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource damageSourceIn) {
        // Sounds are looked up by id at each call, and the lookup may give null if the id is not
        // registered.
        return ((net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "executionerhurt")));
    }

	@Override
	protected SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "dieexcecutioner"));
	}

    @Override
	protected SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "idleeexcecurioner"));
	}

    @Override
	public int m_8100_() {
		// Gives an interval of 200 to 299 ticks, the same range that m_6075_ uses for its own idle
		// timer.
		return 200 + f_19796_.m_188503_(100);
	}

    @Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// The null check keeps a missing sound id from reaching m_5496_.
		SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "executioneragroomove"));
		if (soundEvent != null) {
			m_5496_(soundEvent, 2, 1);
		}
	}

    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        // These damage types are refused outright. The check comes before the action window and
        // the friendly-source check, so it applies at any time.
        if (source.m_276093_(DamageTypes.f_268613_) || source.m_276093_(DamageTypes.f_268526_) || source.m_276093_(DamageTypes.f_268444_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268478_) || source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268641_) || source.m_276093_(DamageTypes.f_268526_) || source.m_276093_(DamageTypes.f_268659_)) {
            return false;
        }

        // Invulnerable during the first ticks of an attack or assault
        if (this.currentAction.startsWith("atk") || this.currentAction.equals("assault")) {
            // Covers frames 0 through 10 of atk1 to atk4 and of "assault". "assaultend" is not
            // covered, so the entity can be hurt again during the recovery after a charge.
            if (this.actionTick <= 10) return false; 
        }

        // Damage whose source entity is one of the three Cryo mob classes, including another
        // executioner, is refused.
        if (source.m_7639_() instanceof CryoAerialWatcherEntity || 
            source.m_7639_() instanceof CryosAutomatonEntity || 
            source.m_7639_() instanceof CryosExecutionerEntity) {
            return false;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // CRYO_EFFECT is always rejected for this entity; every other effect goes through super.
        if (effect.m_19544_() == EmberAndIcicleModMobEffects.CRYO_EFFECT.get()) {
            return false;
        }
        return super.m_7301_(effect);
    }

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// One roll in [0, 1) picks a single drop. At 0.2 or below, one crystal (about 20%). At 0.5
		// or below, 1 or 2 plates (about 30%). Otherwise, 1 to 4 of Items.f_42416_ (about 50%).
		float loot = f_19796_.m_188501_();

		if (loot <= 0.2f) {
			this.m_19983_(new ItemStack(EmberAndIcicleModItems.CRYO_CRYSTAL.get()));

		} else if (loot <= 0.5f){

			this.m_19983_(new ItemStack(EmberAndIcicleModItems.MOURNITE_PLATE.get(), f_19796_.m_188503_(2) + 1));

		} else {
			this.m_19983_(new ItemStack(Items.f_42416_, f_19796_.m_188503_(4) + 1));
		}
	}

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // Clearing the action releases ActionLockerGoal. Setting "empty" stops the procedure
        // controller so the movement controller can play "dead".
        this.currentAction = "none";
        this.actionTick = 0;
        this.attackCooldown = 0;
        this.animationprocedure = "empty";
        this.setAnimation("empty");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Restores the texture saved by m_7380_.
        super.m_7378_(compound);
        // Older saves without the key keep the default texture defined in m_8097_.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();

        // Everything below runs on the server only; m_6210_ above still runs on both
        // sides.
        if (m_9236_().f_46443_ || !m_6084_()) return;

        // The idle timer, like everything below, only advances while the entity is alive on the
        // server.
        if (this.idleSoundTimer > 0) {
            this.idleSoundTimer--;
        } else {
            SoundEvent idleSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "idleeexcecurioner"));
            if (idleSnd != null) m_5496_(idleSnd, 2, 1);
            this.idleSoundTimer = 200 + this.f_19796_.m_188503_(100);
        }

        LivingEntity target = this.m_5448_();
        // Plays the aggro sound once per new target, not every tick while the same target is kept.
        if (target != null && target != this.previousTarget) {
            this.previousTarget = target;
            SoundEvent aggroSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "executioneragroomove"));
            if (aggroSnd != null) m_5496_(aggroSnd, 2, 1);
        } else if (target == null) {
            this.previousTarget = null;
        }

        // Both cooldowns count down even while an action is running.
        if (attackCooldown > 0) attackCooldown--;
        if (assaultCooldown > 0) assaultCooldown--;


        if (this.currentAction.equals("none")) {
            if (target != null && target.m_6084_()) {
                // Squared distance, so the thresholds below are squares: 64 and 256 bound 8 to 16
                // blocks, and 16 is 4 blocks.
                double distSq = this.m_20280_(target);


                // Example: a target 10 blocks away gives 100. If assaultCooldown is 0, the entity
                // charges; otherwise 100 > 16 sends it to the chase branch.
                if (distSq > 64 && distSq < 256 && assaultCooldown <= 0) {

                    forceLookAtTarget(target); 
                    startAction("assault");
                } 

                else if (distSq > 16) {
                    // Beyond 4 blocks, outside the charge band or during charge cooldown, it paths
                    // to the target at speed 1.2 and turns its head.
                    this.m_21573_().m_5624_(target, 1.2);
                    this.m_21563_().m_24960_(target, 30f, 30f);
                }

                else {
                    // Within 4 blocks it always stops moving. It attacks when the cooldown allows
                    // and otherwise stands and watches.
                    if (attackCooldown <= 0) {
                        this.m_21573_().m_26573_(); 
                        int nextAtk = f_19796_.m_188503_(4);
                        // Rerolls until the pick differs from the last attack. With four choices,
                        // each try ends the loop with chance 3/4, and the same attack never comes
                        // twice in a row.
                        while (nextAtk == lastAttack) {
                            nextAtk = f_19796_.m_188503_(4);
                        }
                        lastAttack = nextAtk;
                        if (nextAtk == 0) startAction("atk1");
                        else if (nextAtk == 1) startAction("atk2");
                        else if (nextAtk == 2) startAction("atk3");
                        else startAction("atk4");
                    } else {
                        this.m_21573_().m_26573_();
                        this.m_21563_().m_24960_(target, 30f, 30f);
                    }
                }
            } 
            else if (this.f_19797_ % 20 == 0) {
                // Without a target, move towards whatever a nearby watcher drone is chasing
                List<CryoAerialWatcherEntity> drones = m_9236_().m_6443_(CryoAerialWatcherEntity.class, 
                    this.m_20191_().m_82400_(32), d -> d.m_6084_() && d.m_5448_() != null);
                if (!drones.isEmpty()) {
                    LivingEntity danger = drones.get(0).m_5448_();
                    if (danger != null) this.m_21573_().m_26519_(danger.m_20185_(), danger.m_20186_(), danger.m_20189_(), 1.25);
                }
            }
        } 
        else {
            // Frame logic runs before the increment, so handleActionFrame sees 0, 1, 2 and so on.
            // An action swapped inside it, such as assaultend, has already been raised to 1 on its
            // first frame.
            handleActionFrame();
            actionTick++;
        }
	}

    /**
     * Resets the frame counter and publishes the name, which also bumps ANIM_SEQ.
     */
    private void startAction(String actionName) {
        this.currentAction = actionName;
        this.actionTick = 0;
        this.animationprocedure = actionName;
        setAnimation(actionName);
        
        // Only for melee starts at or below half health. Example: with a maximum of 100, health 50
        // or less qualifies, and a 30% roll then adds MobEffects.f_19617_ for 80 ticks at
        // amplifier 2.
        if (actionName.startsWith("atk") && this.m_21223_() <= this.m_21233_() / 2.0f) {
            if (f_19796_.m_188501_() <= 0.30f) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 2));
            }
        }
    }

	 /**
	  * Works out yaw from the horizontal offset. Example: a target straight along +X gives
	  * atan2(0, 1) = 0 radians, which is 0 degrees after multiplying by 180/π, so the yaw is -90.
	  */
	 private void forceLookAtTarget(LivingEntity target) {
        if (target != null) {
            double dX = target.m_20185_() - this.m_20185_();
            double dZ = target.m_20189_() - this.m_20189_();
            float yaw = (float) (Mth.m_14136_(dZ, dX) * 57.2957763671875) - 90.0f;
            // The same yaw goes into every rotation field, current and previous, so the turn
            // happens at once with no in-between angle.
            this.m_146922_(yaw);
            this.f_20883_ = yaw;
            this.f_19859_ = yaw;
            this.f_20885_ = yaw;
            this.f_20884_ = yaw;
            this.f_20886_ = yaw;
        }
    }

	private void playRandomAttackSound() {
        // Rolls 0, 1 or 2 and picks the matching one of the three attack sounds.
        int atkSndId = f_19796_.m_188503_(3);
        String sndName = "executioneratk1";
        if (atkSndId == 1) sndName = "executioneratk2";
        if (atkSndId == 2) sndName = "executioneratk3";
        
        SoundEvent atkSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", sndName));
        if (atkSnd != null) m_5496_(atkSnd, 2, 1);
    }
	
	// Consumes the cryo effect for extra damage scaled by armor
	private void applyShatteredMechanic(LivingEntity target) {

		// The effect is removed first, so one cryo application pays for only one shatter.
		target.m_21195_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

        float targetArmor = target.m_21230_();
        // A target with 0 armor falls back to this entity's own value. Example: target armor 20
        // gives 3 × (1 + 0.2) = 3.6 damage.
        if (targetArmor == 0) {
            targetArmor = this.m_21230_();
        }
        float shatteredDam = 3.0f * (1.0f + (targetArmor * 0.01f));
        
        // The source uses the ember_and_icicle:shattered_damage entry of the level's damage type
        // registry, with this entity as the cause.
        DamageSource shatterSrc = new DamageSource(
            this.m_9236_().m_9598_().m_175515_(net.minecraft.core.registries.Registries.f_268580_)
            .m_246971_(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_, new ResourceLocation("ember_and_icicle", "shattered_damage"))),
            this
        );

        SoundEvent shatteredSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "shattersound"));
        if (shatteredSnd != null) m_5496_(shatteredSnd, 2, 1);
        // Invulnerability time is cleared so the shatter lands right after the attack's own hit.
        target.f_19802_ = 0;
        // Goes through the target's own m_6469_, so that target's refusal rules still apply.
        target.m_6469_(shatterSrc, shatteredDam);

        // 15 particles at chest height, spread 0.5 on each axis.
        if (this.m_9236_() instanceof ServerLevel serverLvl) {
            serverLvl.m_8767_(
                EmberAndIcicleModParticleTypes.SHATTEREDPART.get(),
                target.m_20185_(),
                target.m_20186_() + 1.0,
                target.m_20189_(),
                15,
                0.5, 0.5, 0.5,
                0.1
            );
        }
    }

	/**
	 * The push points horizontally from this entity to the target, scaled to strength, plus a
	 * fixed 0.35 upward. If both stand at the same x and z, the normalized vector is zero and only
	 * the lift applies.
	 */
	private void applyKnockback(LivingEntity target, float strength) {
		double dx = target.m_20185_() - this.m_20185_();
		double dz = target.m_20189_() - this.m_20189_();
		Vec3 knockDir = new Vec3(dx, 0, dz).m_82541_().m_82490_(strength);
		target.m_20256_(target.m_20184_().m_82520_(knockDir.f_82479_, 0.35, knockDir.f_82481_));
		// f_19812_ makes the changed motion get sent to the client.
		target.f_19812_ = true;
	}

	private void handleActionFrame() {
		LivingEntity target = this.m_5448_();
		// Worked out once per frame before the switch. A hit frame lands only if the target is
		// within 4 blocks on that exact frame, so stepping away at the right time avoids it.
		boolean targetInRange = target != null && target.m_6084_() && this.m_20270_(target) <= 4.0f;

		if (this.currentAction.startsWith("atk") || this.currentAction.equals("assault")) {
			// Attacks track the target on every frame. The assault turns only on frame 1, when its
			// direction is also fixed. forceLookAtTarget ignores a null target.
			if (!this.currentAction.equals("assault") || this.actionTick == 1) {
				forceLookAtTarget(target);
			}
		}

		switch (this.currentAction) {
			case "atk1" -> {
				// Sound two frames ahead of the 12-damage hit. The action ends at frame 40 with a
				// 15-tick cooldown.
				if (this.actionTick == 18) playRandomAttackSound();
				if (this.actionTick == 20 && targetInRange) {
                    
                    // Read before the damage and before any new effect, so a hit either shatters
                    // an existing cryo or adds a new 100-tick one, never both.
                    boolean hasCryo = target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.m_6469_(this.m_269291_().m_269333_(this), 12.0f);
					if (target instanceof Player player && player.m_21254_()) player.m_36384_(true);
                    
					applyKnockback(target, 1.2f);

                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 0));
                    }
				}
				if (this.actionTick >= 40) endAction(15);
			}
			case "atk2" -> {
				// Same timing as atk1, with a 15-damage hit.
				if (this.actionTick == 18) playRandomAttackSound();
				if (this.actionTick == 20 && targetInRange) {
                    
                    boolean hasCryo = target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.m_6469_(this.m_269291_().m_269333_(this), 15.0f);
					if (target instanceof Player p && p.m_21254_()) p.m_36384_(true);
					applyKnockback(target, 1.2f);
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 0));
                    }
				}
				if (this.actionTick >= 40) endAction(15);
			}
			// Three hits at frames 12, 20 and 30, for 6, 10 and 12 damage, with lifts of 0.3, 0.6
			// and 1.2. Each hit checks cryo on its own. Example on a target without cryo: hit 1
			// adds 60 ticks, hit 2 finds it and shatters it, hit 3 adds 140 ticks.
			case "atk3" -> {
				if (this.actionTick == 10) playRandomAttackSound();
				if (this.actionTick == 12 && targetInRange) {

                    boolean hasCryo = target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.m_6469_(this.m_269291_().m_269333_(this), 6.0f);
					if (target instanceof Player p && p.m_21254_()) p.m_36384_(true);
					target.m_20256_(target.m_20184_().m_82520_(0, 0.3, 0)); 
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 0));
                    }
				}
				if (this.actionTick == 18) playRandomAttackSound();
				if (this.actionTick == 20 && targetInRange) {

                    boolean hasCryo = target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.m_6469_(this.m_269291_().m_269333_(this), 10.0f);
					if (target instanceof Player p && p.m_21254_()) p.m_36384_(true);
					target.m_20256_(target.m_20184_().m_82520_(0, 0.6, 0)); 
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 0));
                    }
				}
				if (this.actionTick == 28 ) playRandomAttackSound();
				if (this.actionTick == 30 && targetInRange) {

                    boolean hasCryo = target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.m_6469_(this.m_269291_().m_269333_(this), 12.0f);
					if (target instanceof Player p && p.m_21254_()) p.m_36384_(true);
					target.m_20256_(target.m_20184_().m_82520_(0, 1.2, 0));
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 140, 0));
                    }
				}
				// The longest attack, ending at frame 50 with a 30-tick cooldown.
				if (this.actionTick >= 50) endAction(30);
			}
			case "atk4" -> {
				if (actionTick == 23) playRandomAttackSound();
				// The sweep below runs at frame 25 even when the main target is out of range.
				if (actionTick == 25) {
					if (targetInRange) {

                        boolean hasCryo = target.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

						target.m_6469_(this.m_269291_().m_269333_(this), 10.0f);
						if (target instanceof Player p && p.m_21254_()) p.m_36384_(true);
						applyKnockback(target, 1.0f);
						
                        if (hasCryo) {
                            applyShatteredMechanic(target);
                        } else {
                            // This hit applies amplifier 1, higher than the other melee hits.
                            target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 1));
                        }
					}
					// Hits everything in three boxes along the look direction
					Vec3 look = this.m_20154_();
					// Box centres lie 1, 2 and 3 blocks ahead along the look direction's x and z
					// at height +1. Each box is 3 blocks wide, so neighbouring boxes overlap and
					// an entity in several boxes is listed once per box.
					for (int i = 1; i <= 3; i++) {
						double tx = this.m_20185_() + look.f_82479_ * i; double ty = this.m_20186_() + 1; double tz = this.m_20189_() + look.f_82481_ * i;
						if (this.m_9236_() instanceof ServerLevel s) s.m_8767_(ParticleTypes.f_175821_, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.1); 
						AABB area = new AABB(tx - 1.5, ty - 1.5, tz - 1.5, tx + 1.5, ty + 1.5, tz + 1.5);
						List<LivingEntity> hits = m_9236_().m_6443_(LivingEntity.class, area, e1 -> e1 != this && e1.m_6084_());
						
						for (LivingEntity e : hits) { 
							e.m_6469_(this.m_269291_().m_269333_(this), 8.0f); 
							if (e instanceof Player p && p.m_21254_()) p.m_36384_(true); 
							applyKnockback(e, 0.8f); 
							// The sweep always adds cryo, with no shatter check, and it also
							// reaches the main target that was hit just above.
							e.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 1)); 
						}
					}
				}
				if (actionTick >= 40) endAction(25);
			}
			case "assault" -> {
				// assaultVector is normalized then scaled by 0.8, so its horizontal speed is at
				// most 0.8.
				if (actionTick == 1 && target != null) {
					Vec3 direction = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
					assaultVector = direction.m_82490_(0.8);
				}
				// Keeps the current vertical velocity, so gravity still applies during the charge.
				this.m_20334_(assaultVector.f_82479_, this.m_20184_().f_82480_, assaultVector.f_82481_);

				// The charge ends on contact within 2.5 blocks (15 damage and a strong push), when
				// the f_19862_ flag is set, or at frame 60. The explosion fires on every exit.
				if (target != null && this.m_20270_(target) <= 2.5f) {
					target.m_6469_(this.m_269291_().m_269333_(this), 15.0f);
					if (target instanceof Player p && p.m_21254_()) p.m_36384_(true);
					applyKnockback(target, 2.5f);
					triggerIceExplosion();
					// Swapped in mid-frame, so with the increment in m_6075_ assaultend runs
					// frames 1 to 5.
					startAction("assaultend");
				} else if (this.f_19862_ || actionTick >= 60) {
					triggerIceExplosion();
					startAction("assaultend");
				}
			}
			case "assaultend" -> {

				// Stops horizontal drift left over from the charge.
				this.m_20334_(0, this.m_20184_().f_82480_, 0);
				if (actionTick >= 5) {
					// Sets both cooldowns: 100 ticks before another charge and 20 ticks before a
					// melee attack.
					this.assaultCooldown = 100; 
					endAction(20);
				}
			}
		}
	}
	
	/**
	 * Deals no damage itself. It plays a sound, spawns two bursts of 50 particles, and adds a
	 * 100-tick cryo to every other living entity in the box.
	 */
	private void triggerIceExplosion() {

		SoundEvent wallHitSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "excecutionerhitwall"));
        if (wallHitSnd != null) m_5496_(wallHitSnd, 2, 1);
		
        if (this.m_9236_() instanceof ServerLevel s) {
            s.m_8767_(ParticleTypes.f_123796_,
                this.m_20185_(),
                this.m_20186_() + 1,
                this.m_20189_(),
                50,
                2.0, 1.0, 2.0,
                0.2
            );
            s.m_8767_(ParticleTypes.f_175821_,
                this.m_20185_(),
                this.m_20186_() + 1,
                this.m_20189_(),
                50,
                2.0, 1.0, 2.0,
                0.1
            );

            // The entity's own box grown by 3 blocks on every side.
            AABB explosionBox = this.m_20191_().m_82400_(3.0D);
            List<LivingEntity> hit = this.m_9236_().m_6443_(
                LivingEntity.class,
                explosionBox,
                e -> e != this && e.m_6084_()
            );
            for (LivingEntity e : hit) {
                e.m_7292_(new MobEffectInstance(
                    EmberAndIcicleModMobEffects.CRYO_EFFECT.get(),
                    100,
                    0
                ));
            }
        }
	}

	/**
	 * The cooldown is counted down in m_6075_; while it is above zero and the target is in reach,
	 * the entity stands still and watches.
	 */
	private void endAction(int cooldown) {
		this.currentAction = "none";
		this.actionTick = 0;
		this.attackCooldown = cooldown;
		
		// "empty" stops the procedure controller and hands the clip back to the movement
		// controller.
		this.animationprocedure = "empty";
		this.setAnimation("empty");
	}

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(1f);
    }

    public static void init() {}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_ and overrides seven attribute values.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.22);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 24);
		builder = builder.m_22268_(Attributes.f_22285_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 3);
		return builder;
	}
	
		private PlayState movementPredicate(AnimationState event) {
		
		// Runs on both sides as the controller ticks, and pulls the synced name into the local
		// field.
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		// "undefined" is only the default defined in m_8097_, so it is treated as
		// "nothing synced yet" and the local field is kept.
		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}
		
		String anim = this.animationprocedure;

		// Only with no action clip: "dead" while dying, "idle" when still with limb swing inside
		// ±0.15, otherwise "walk". During an action it stops so that only the procedure clip
		// plays.
		if (anim.equals("empty")) {
			if (this.m_21224_())
				return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
			if (!(event.isMoving()) && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		return PlayState.STOP;
	}

	/**
	 * -1 matches no ANIM_SEQ value reached by setAnimation.
	 */
	private int lastSeq = -1;
	String prevAnim = "empty";

	
	/**
	 * Restarts the procedure clip whenever the name or the sequence number changes from what it
	 * last applied.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (this.m_21224_())
			return PlayState.STOP;

		String networkAnim = this.f_19804_.m_135370_(ANIMATION);

		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);

		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}
		
		String anim = this.animationprocedure;

		if (anim.equals("empty")) {
			// Resets only the name, so after a pause the next action always counts as a change.
			prevAnim = "empty";
			return PlayState.STOP;
		}

		// A changed sequence number restarts the animation even if its name is unchanged
		if (!anim.equals(prevAnim) || currentSeq != lastSeq) {
			event.getController().forceAnimationReset();
			// Only the assault loops, matching an action with no fixed length: it lasts until
			// contact, the f_19862_ flag or frame 60. Every other clip plays once.
			if (anim.equals("assault")) {
				event.getController().setAnimation(RawAnimation.begin().thenLoop(anim));
			} else {
				event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));
			}
			prevAnim = anim;
			lastSeq = currentSeq;
		}

		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// Counts death frames. The action is cleared on each frame, and removal happens on the
		// 50th, which leaves 50 ticks for the "dead" clip.
		++this.f_20919_;
		this.currentAction = "none";
		this.animationprocedure = "empty";
		setAnimation("empty");
		if (this.f_20919_ == 50) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}
	
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}
	
	public void setAnimation(String animation) {
		// The counter is raised even when the name is unchanged, so setting the same name twice
		// still restarts the clip.
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
		this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Two controllers run together: "movement" plays only when no action is set, and
		// "procedure" only when one is. Both use a transition length of 0.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
