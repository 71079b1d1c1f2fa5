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
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.defineId(CryosExecutionerEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(CryosExecutionerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(CryosExecutionerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.defineId(CryosExecutionerEntity.class, EntityDataSerializers.INT);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	public String currentAction = "none";
	public int actionTick = 0;
	public int attackCooldown = 0; 
	public int assaultCooldown = 0;
	public int lastAttack = -1;
	private Vec3 assaultVector = Vec3.ZERO;
	private int idleSoundTimer = 200;
	private LivingEntity previousTarget = null;

	public CryosExecutionerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.CRYOS_EXECUTIONER.get(), world);
	}

	public CryosExecutionerEntity(EntityType<CryosExecutionerEntity> type, Level world) {
		super(type, world);
		xpReward = 50; 
		setNoAi(false); 
		setMaxUpStep(0.6f);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(SHOOT, false);
		this.entityData.define(ANIMATION, "undefined");
		this.entityData.define(TEXTURE, "robotsawtextureneww");
		this.entityData.define(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.entityData.set(TEXTURE, texture);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> getAddEntityPacket() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
        this.goalSelector.addGoal(0, new ActionLockerGoal());
		this.goalSelector.addGoal(1, new FloatGoal(this)); 
		this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1, 15));
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));

		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

    // Blocks movement, looking and jumping while an action is running
    class ActionLockerGoal extends Goal {
        public ActionLockerGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            return !CryosExecutionerEntity.this.currentAction.equals("none");
        }

        @Override
        public void start() {
            CryosExecutionerEntity.this.getNavigation().stop();
        }
    }

	@Override
	public MobType getMobType() {
		return MobType.UNDEFINED; 
	}

	@Override
	protected float getSoundVolume() {
		return 2.0F;
	}

    @Override
    protected net.minecraft.sounds.SoundEvent getHurtSound(DamageSource damageSourceIn) {
        return ((net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "executionerhurt")));
    }

	@Override
	protected SoundEvent getDeathSound() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "dieexcecutioner"));
	}

    @Override
	protected SoundEvent getAmbientSound() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "idleeexcecurioner"));
	}

    @Override
	public int getAmbientSoundInterval() {
		return 200 + random.nextInt(100);
	}

    @Override
	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "executioneragroomove"));
		if (soundEvent != null) {
			playSound(soundEvent, 2, 1);
		}
	}

    @Override
    public boolean hurt(DamageSource source, float amount) {

        if (source.is(DamageTypes.CRAMMING) || source.is(DamageTypes.DRAGON_BREATH) || source.is(DamageTypes.FREEZE)) {
            return false;
        }

        if (source.is(DamageTypes.FALL) || source.is(DamageTypes.FLY_INTO_WALL) || source.is(DamageTypes.DROWN)) {
            return false;
        }

        if (source.is(DamageTypes.f_268641_) || source.is(DamageTypes.f_268526_) || source.is(DamageTypes.f_268659_)) {
            return false;
        }

        // Invulnerable during the first ticks of an attack or assault
        if (this.currentAction.startsWith("atk") || this.currentAction.equals("assault")) {
            if (this.actionTick <= 10) return false; 
        }

        // Damage from this entity or its allied kinds is ignored, so area attacks do not hurt its
        // own side.
        if (source.getEntity() instanceof CryoAerialWatcherEntity || 
            source.getEntity() instanceof CryosAutomatonEntity || 
            source.getEntity() instanceof CryosExecutionerEntity) {
            return false;
        }

        return super.hurt(source, amount);
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // This entity can never receive its own cryo effect, so area attacks and explosions cannot
        // slow it.
        if (effect.getEffect() == EmberAndIcicleModMobEffects.CRYO_EFFECT.get()) {
            return false;
        }
        return super.canBeAffected(effect);
    }

	@Override
	protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHitIn) {
		super.dropCustomDeathLoot(source, looting, recentlyHitIn);
		float loot = random.nextFloat();

		// A single roll picks one drop: 20 percent cryo crystal, 30 percent one or two mournite
		// plates, and 50 percent one to four iron ingots.
		if (loot <= 0.2f) {
			this.spawnAtLocation(new ItemStack(EmberAndIcicleModItems.CRYO_CRYSTAL.get()));

		} else if (loot <= 0.5f){

			this.spawnAtLocation(new ItemStack(EmberAndIcicleModItems.MOURNITE_PLATE.get(), random.nextInt(2) + 1));

		} else {
			this.spawnAtLocation(new ItemStack(Items.IRON_INGOT, random.nextInt(4) + 1));
		}
	}

    @Override
    public void die(DamageSource cause) {
        super.die(cause);
        // Resets the action state so no frame handler or attack animation carries on after death.
        this.currentAction = "none";
        this.actionTick = 0;
        this.attackCooldown = 0;
        this.animationprocedure = "empty";
        this.setAnimation("empty");
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putString("Texture", this.getTexture());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Older saves without the key keep the default texture defined in defineSynchedData.
        if (compound.contains("Texture"))
            this.setTexture(compound.getString("Texture"));
    }

    @Override
    public void baseTick() {
        super.baseTick();
        this.refreshDimensions();

        // Everything below runs on the server only; refreshDimensions above still runs on both
        // sides.
        if (level().isClientSide || !isAlive()) return;

        // This timer is separate from the ambient sound interval, so both can play the idle sound.
        if (this.idleSoundTimer > 0) {
            this.idleSoundTimer--;
        } else {
            SoundEvent idleSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "idleeexcecurioner"));
            if (idleSnd != null) playSound(idleSnd, 2, 1);
            this.idleSoundTimer = 200 + this.random.nextInt(100);
        }

        LivingEntity target = this.getTarget();
        // The aggro sound plays once each time the target changes to a new entity, not every tick.
        if (target != null && target != this.previousTarget) {
            this.previousTarget = target;
            SoundEvent aggroSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "executioneragroomove"));
            if (aggroSnd != null) playSound(aggroSnd, 2, 1);
        } else if (target == null) {
            this.previousTarget = null;
        }

        if (attackCooldown > 0) attackCooldown--;
        if (assaultCooldown > 0) assaultCooldown--;


        if (this.currentAction.equals("none")) {
            if (target != null && target.isAlive()) {
                double distSq = this.distanceToSqr(target);


                // Squared distances: 64 to 256 means 8 to 16 blocks, the assault range; above 4
                // blocks (16) it walks; within 4 blocks it attacks. Beyond 16 blocks with the
                // assault ready it still walks closer.
                if (distSq > 64 && distSq < 256 && assaultCooldown <= 0) {

                    forceLookAtTarget(target); 
                    startAction("assault");
                } 

                else if (distSq > 16) {
                    this.getNavigation().moveTo(target, 1.2);
                    this.getLookControl().setLookAt(target, 30f, 30f);
                }

                else {
                    if (attackCooldown <= 0) {
                        this.getNavigation().stop(); 
                        int nextAtk = random.nextInt(4);
                        // Rerolls until the attack differs from the previous one, so the same
                        // attack never plays twice in a row. lastAttack starts at -1, so the first
                        // roll is always accepted.
                        while (nextAtk == lastAttack) {
                            nextAtk = random.nextInt(4);
                        }
                        lastAttack = nextAtk;
                        if (nextAtk == 0) startAction("atk1");
                        else if (nextAtk == 1) startAction("atk2");
                        else if (nextAtk == 2) startAction("atk3");
                        else startAction("atk4");
                    } else {
                        this.getNavigation().stop();
                        this.getLookControl().setLookAt(target, 30f, 30f);
                    }
                }
            } 
            else if (this.tickCount % 20 == 0) {
                // Without a target, move towards whatever a nearby watcher drone is chasing
                List<CryoAerialWatcherEntity> drones = level().getEntitiesOfClass(CryoAerialWatcherEntity.class, 
                    this.getBoundingBox().inflate(32), d -> d.isAlive() && d.getTarget() != null);
                if (!drones.isEmpty()) {
                    // Only the first drone in the list is followed; its target is read again
                    // because it may have changed since the filter ran.
                    LivingEntity danger = drones.get(0).getTarget();
                    if (danger != null) this.getNavigation().moveTo(danger.getX(), danger.getY(), danger.getZ(), 1.25);
                }
            }
        } 
        else {
            // The frame handler runs before the increment, so the first frame it sees is
            // actionTick 0 and a check like "== 20" fires on the 21st tick of the action.
            handleActionFrame();
            actionTick++;
        }
	}

    private void startAction(String actionName) {
        this.currentAction = actionName;
        this.actionTick = 0;
        this.animationprocedure = actionName;
        setAnimation(actionName);
        
        // At or below half health, each attack start has a 30 percent chance to grant Absorption
        // III (amplifier 2) for 80 ticks.
        if (actionName.startsWith("atk") && this.getHealth() <= this.getMaxHealth() / 2.0f) {
            if (random.nextFloat() <= 0.30f) {
                this.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 80, 2));
            }
        }
    }

	 private void forceLookAtTarget(LivingEntity target) {
        if (target != null) {
            double dX = target.getX() - this.getX();
            double dZ = target.getZ() - this.getZ();
            // The constant converts radians to degrees, and the 90 degree offset matches the
            // game's yaw, where 0 faces +Z. Setting the previous-tick values too stops the
            // renderer from interpolating the turn.
            float yaw = (float) (Mth.atan2(dZ, dX) * 57.2957763671875) - 90.0f;
            this.setYRot(yaw);
            this.yBodyRot = yaw;
            this.yRotO = yaw;
            this.yHeadRot = yaw;
            this.yBodyRotO = yaw;
            this.yHeadRotO = yaw;
        }
    }

	private void playRandomAttackSound() {
        int atkSndId = random.nextInt(3);
        String sndName = "executioneratk1";
        if (atkSndId == 1) sndName = "executioneratk2";
        if (atkSndId == 2) sndName = "executioneratk3";
        
        SoundEvent atkSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", sndName));
        if (atkSnd != null) playSound(atkSnd, 2, 1);
    }
	
	// Consumes the cryo effect for extra damage scaled by armor
	private void applyShatteredMechanic(LivingEntity target) {

		// The cryo effect is removed before the damage, so a hit either applies cryo or consumes
		// it, never both.
		target.removeEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

        // A target with no armor uses this entity's armor instead. With 24 armor the bonus is 3 x
        // (1 + 0.24) = 3.72 damage.
        float targetArmor = target.getArmorValue();
        if (targetArmor == 0) {
            targetArmor = this.getArmorValue();
        }
        float shatteredDam = 3.0f * (1.0f + (targetArmor * 0.01f));
        
        DamageSource shatterSrc = new DamageSource(
            this.level().registryAccess().registryOrThrow(net.minecraft.core.registries.Registries.DAMAGE_TYPE)
            .getHolderOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.DAMAGE_TYPE, new ResourceLocation("ember_and_icicle", "shattered_damage"))),
            this
        );

        SoundEvent shatteredSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "shattersound"));
        if (shatteredSnd != null) playSound(shatteredSnd, 2, 1);
        target.hurt(shatterSrc, shatteredDam);

        if (this.level() instanceof ServerLevel serverLvl) {
            serverLvl.sendParticles(
                EmberAndIcicleModParticleTypes.SHATTEREDPART.get(),
                target.getX(),
                target.getY() + 1.0,
                target.getZ(),
                15,
                0.5, 0.5, 0.5,
                0.1
            );
        }
    }

	private void applyKnockback(LivingEntity target, float strength) {
		double dx = target.getX() - this.getX();
		double dz = target.getZ() - this.getZ();
		// Direction is horizontal only with a fixed upward push of 0.35. If both entities share
		// the same X and Z, normalizing a zero vector gives no horizontal push.
		Vec3 knockDir = new Vec3(dx, 0, dz).normalize().scale(strength);
		target.setDeltaMovement(target.getDeltaMovement().add(knockDir.x, 0.35, knockDir.z));
		// hasImpulse makes the changed motion get sent to the client.
		target.hasImpulse = true;
	}

	private void handleActionFrame() {
		LivingEntity target = this.getTarget();
		// Attacks only land on the current target within 4 blocks at the exact frame; out of range
		// the swing still plays and the cooldown still applies.
		boolean targetInRange = target != null && target.isAlive() && this.distanceTo(target) <= 4.0f;

		if (this.currentAction.startsWith("atk") || this.currentAction.equals("assault")) {
			// Attacks keep facing the target every tick, but the assault only turns once on tick
			// 1, so its charge line stays fixed once chosen.
			if (!this.currentAction.equals("assault") || this.actionTick == 1) {
				forceLookAtTarget(target);
			}
		}

		switch (this.currentAction) {
			case "atk1" -> {
				if (this.actionTick == 18) playRandomAttackSound();
				if (this.actionTick == 20 && targetInRange) {
                    
                    // Cryo is read before the hit so that cryo applied by this same hit cannot
                    // trigger a shatter right away.
                    boolean hasCryo = target.hasEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.hurt(this.damageSources().mobAttack(this), 12.0f);
					if (target instanceof Player player && player.isBlocking()) player.disableShield(true);
                    
					applyKnockback(target, 1.2f);

                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 0));
                    }
				}
				if (this.actionTick >= 40) endAction(15);
			}
			case "atk2" -> {
				if (this.actionTick == 18) playRandomAttackSound();
				if (this.actionTick == 20 && targetInRange) {
                    
                    boolean hasCryo = target.hasEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.hurt(this.damageSources().mobAttack(this), 15.0f);
					if (target instanceof Player p && p.isBlocking()) p.disableShield(true);
					applyKnockback(target, 1.2f);
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 0));
                    }
				}
				if (this.actionTick >= 40) endAction(15);
			}
			case "atk3" -> {
				if (this.actionTick == 10) playRandomAttackSound();
				if (this.actionTick == 12 && targetInRange) {

                    boolean hasCryo = target.hasEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.hurt(this.damageSources().mobAttack(this), 6.0f);
					if (target instanceof Player p && p.isBlocking()) p.disableShield(true);
					target.setDeltaMovement(target.getDeltaMovement().add(0, 0.3, 0)); 
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 0));
                    }
				}
				if (this.actionTick == 18) playRandomAttackSound();
				if (this.actionTick == 20 && targetInRange) {

                    boolean hasCryo = target.hasEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.hurt(this.damageSources().mobAttack(this), 10.0f);
					if (target instanceof Player p && p.isBlocking()) p.disableShield(true);
					target.setDeltaMovement(target.getDeltaMovement().add(0, 0.6, 0)); 
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 0));
                    }
				}
				if (this.actionTick == 28 ) playRandomAttackSound();
				if (this.actionTick == 30 && targetInRange) {

                    boolean hasCryo = target.hasEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

					target.hurt(this.damageSources().mobAttack(this), 12.0f);
					if (target instanceof Player p && p.isBlocking()) p.disableShield(true);
					target.setDeltaMovement(target.getDeltaMovement().add(0, 1.2, 0));
					
                    if (hasCryo) {
                        applyShatteredMechanic(target);
                    } else {
                        target.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 140, 0));
                    }
				}
				// atk3 hits up to three times, on ticks 12, 20 and 30, each launching the target
				// higher and giving longer cryo.
				if (this.actionTick >= 50) endAction(30);
			}
			case "atk4" -> {
				if (actionTick == 23) playRandomAttackSound();
				if (actionTick == 25) {
					if (targetInRange) {

                        boolean hasCryo = target.hasEffect(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());

						target.hurt(this.damageSources().mobAttack(this), 10.0f);
						if (target instanceof Player p && p.isBlocking()) p.disableShield(true);
						applyKnockback(target, 1.0f);
						
                        if (hasCryo) {
                            applyShatteredMechanic(target);
                        } else {
                            target.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 100, 1));
                        }
					}
					// Hits everything in three boxes along the look direction
					Vec3 look = this.getLookAngle();
					// Boxes are 3 blocks wide, centred 1, 2 and 3 blocks along the look direction.
					// The boxes overlap, so one entity can be hit up to three times.
					for (int i = 1; i <= 3; i++) {
						double tx = this.getX() + look.x * i; double ty = this.getY() + 1; double tz = this.getZ() + look.z * i;
						if (this.level() instanceof ServerLevel s) s.sendParticles(ParticleTypes.SNOWFLAKE, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.1); 
						AABB area = new AABB(tx - 1.5, ty - 1.5, tz - 1.5, tx + 1.5, ty + 1.5, tz + 1.5);
						List<LivingEntity> hits = level().getEntitiesOfClass(LivingEntity.class, area, e1 -> e1 != this && e1.isAlive());
						
						for (LivingEntity e : hits) { 
							e.hurt(this.damageSources().mobAttack(this), 8.0f); 
							if (e instanceof Player p && p.isBlocking()) p.disableShield(true); 
							applyKnockback(e, 0.8f); 
							e.addEffect(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 1)); 
						}
					}
				}
				if (actionTick >= 40) endAction(25);
			}
			case "assault" -> {
				// The charge direction is fixed on tick 1 at 0.8 blocks per tick horizontally; it
				// keeps the old assaultVector if the target is gone by then.
				if (actionTick == 1 && target != null) {
					Vec3 direction = target.position().subtract(this.position()).normalize();
					assaultVector = direction.scale(0.8);
				}
				// The vertical speed is kept so gravity and slopes still act while horizontal
				// motion is overwritten every tick.
				this.setDeltaMovement(assaultVector.x, this.getDeltaMovement().y, assaultVector.z);

				// The charge ends at the first of three events: within 2.5 blocks of the target,
				// hitting a wall, or reaching 60 ticks.
				if (target != null && this.distanceTo(target) <= 2.5f) {
					target.hurt(this.damageSources().mobAttack(this), 15.0f);
					if (target instanceof Player p && p.isBlocking()) p.disableShield(true);
					applyKnockback(target, 2.5f);
					triggerIceExplosion();
					// Starting assaultend resets actionTick to 0, so the pause below runs a fresh
					// 5 ticks.
					startAction("assaultend");
				} else if (this.horizontalCollision || actionTick >= 60) {
					triggerIceExplosion();
					startAction("assaultend");
				}
			}
			case "assaultend" -> {

				this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
				if (actionTick >= 5) {
					// The assault cooldown is set only here, so an assault interrupted by death
					// never sets it.
					this.assaultCooldown = 100; 
					endAction(20);
				}
			}
		}
	}
	
	private void triggerIceExplosion() {

		SoundEvent wallHitSnd = (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "excecutionerhitwall"));
        if (wallHitSnd != null) playSound(wallHitSnd, 2, 1);
		
        if (this.level() instanceof ServerLevel s) {
            s.sendParticles(ParticleTypes.CLOUD,
                this.getX(),
                this.getY() + 1,
                this.getZ(),
                50,
                2.0, 1.0, 2.0,
                0.2
            );
            s.sendParticles(ParticleTypes.SNOWFLAKE,
                this.getX(),
                this.getY() + 1,
                this.getZ(),
                50,
                2.0, 1.0, 2.0,
                0.1
            );

            // The explosion only applies cryo to entities within 3 blocks of the bounding box; it
            // deals no damage.
            AABB explosionBox = this.getBoundingBox().inflate(3.0D);
            List<LivingEntity> hit = this.level().getEntitiesOfClass(
                LivingEntity.class,
                explosionBox,
                e -> e != this && e.isAlive()
            );
            for (LivingEntity e : hit) {
                e.addEffect(new MobEffectInstance(
                    EmberAndIcicleModMobEffects.CRYO_EFFECT.get(),
                    100,
                    0
                ));
            }
        }
	}

	/**
	 * The cooldown is counted down in baseTick; while it is above zero and the target is in reach,
	 * the entity stands still and watches.
	 */
	private void endAction(int cooldown) {
		this.currentAction = "none";
		this.actionTick = 0;
		this.attackCooldown = cooldown;
		
		this.animationprocedure = "empty";
		this.setAnimation("empty");
	}

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return super.getDimensions(pose).scale(1f);
    }

    public static void init() {}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.22);
		builder = builder.add(Attributes.MAX_HEALTH, 100);
		builder = builder.add(Attributes.ARMOR, 24);
		builder = builder.add(Attributes.ARMOR_TOUGHNESS, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 3);
		return builder;
	}
	
		private PlayState movementPredicate(AnimationState event) {
		
		String networkAnim = this.entityData.get(ANIMATION);
		// "undefined" is only the default defined in defineSynchedData, so it is treated as
		// "nothing synced yet" and the local field is kept.
		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}
		
		String anim = this.animationprocedure;

		// Only "empty" means no action; death takes priority over idle and walk. A limb swing
		// within plus or minus 0.15 while not moving counts as standing still.
		if (anim.equals("empty")) {
			if (this.isDeadOrDying())
				return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
			if (!(event.isMoving()) && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		// While any action runs, this controller stops and the procedure controller owns the
		// animation, so the two never play at once.
		return PlayState.STOP;
	}

	private int lastSeq = -1;
	String prevAnim = "empty";

	
	private PlayState procedurePredicate(AnimationState event) {
		if (this.isDeadOrDying())
			return PlayState.STOP;

		String networkAnim = this.entityData.get(ANIMATION);

		int currentSeq = this.entityData.get(ANIM_SEQ);

		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}
		
		String anim = this.animationprocedure;

		if (anim.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}

		// A changed sequence number restarts the animation even if its name is unchanged
		if (!anim.equals(prevAnim) || currentSeq != lastSeq) {
			event.getController().forceAnimationReset();
			// Only the assault animation loops, because the charge can last up to 60 ticks; every
			// other action plays once and ends on its own.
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
	protected void tickDeath() {
		// Replaces the default death handling: actions are cleared every tick, and the body is
		// removed and experience dropped at 50 ticks, giving the death animation time to play.
		++this.deathTime;
		this.currentAction = "none";
		this.animationprocedure = "empty";
		setAnimation("empty");
		if (this.deathTime == 50) {
			this.remove(Entity.RemovalReason.KILLED);
			this.dropExperience();
		}
	}
	
	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}
	
	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
		this.animationprocedure = animation;
		// Incrementing ANIM_SEQ marks each call as a new start even when the name is unchanged;
		// procedurePredicate compares it against lastSeq.
		this.entityData.set(ANIM_SEQ, this.entityData.get(ANIM_SEQ) + 1);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
