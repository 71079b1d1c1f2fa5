/*
 * A hostile melee mob with GeckoLib animations that runs its combat through tick-counted states:
 * reactive dodge, leap dash, guard-break stun, timed attack combos and a three-phase block. Each
 * server tick first counts down shared cooldowns. It then serves the first active state in the
 * order dodge, dash, stun, combo, block, and returns early. Only when none is active does it
 * retarget and pick a new action. The damage handler filters sources, counts hits, may start a
 * dodge, and while blocking absorbs hits, building charge stacks that raise dash and strike damage
 * until a hit lands. setAnimation writes a name and a sequence counter into synced data, and two
 * animation controllers read them to play either movement or action animations.
 */
package net.mcreator.emberandicicle.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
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

public class EmberEffigyEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(EmberEffigyEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Synced action animation name. The default "undefined" makes both predicates keep their local
	 * animationprocedure instead of copying this value.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(EmberEffigyEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name, also written to and read from the "Texture" tag on save and load.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EmberEffigyEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Raised by one on every setAnimation call, so clients restart an animation even when the same
	 * name is set twice in a row.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData
			.m_135353_(EmberEffigyEntity.class, EntityDataSerializers.f_135028_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the current action animation. "empty" means no action is running; it selects
	 * the movement controller and is required for a reactive dodge.
	 */
	public String animationprocedure = "empty";
	public boolean isAttacking = false;
	public boolean isBlocking = false;
	public boolean isStunned = false;
	public int stunTimer = 0;
	public int attackTimer = 0;
	public int leapCooldown = 0;
	public int blockCooldown = 0;
	/**
	 * Capped at 10 by the block path. Each stack adds 10% to dash and strike damage, and the
	 * stacks reset to 0 after a strike or dash hit, or on a guard break.
	 */
	public int effigyChargeStacks = 0;
	/**
	 * Counts idle ticks so the nearby-player scan in the tick runs once every 10 ticks.
	 */
	private int retargetTimer = 0;

	/**
	 * Unguarded direct hits. Each one resets hitDecayTimer to 60, and the count clears once the
	 * timer runs out, so three hits spaced up to about 60 ticks apart still reach 3 and can
	 * trigger a block.
	 */
	public int recentHits = 0;
	public int hitDecayTimer = 0;

	public boolean isDashing = false;
    public int dashTimer = 0;

    public boolean isDodging = false;
    public int dodgeTimer = 0;

	/**
	 * 0 is no block, 1 is a 10-tick wind-up with the guard down, 2 is a 60-tick hold with
	 * isBlocking set, and 3 is a 20-tick release whose guard drops at the 10-tick mark.
	 */
	public int blockPhase = 0;
	public int blockTimer = 0;
	/**
	 * Counts down from 30 or 60 while an attack animation runs. Strikes and sounds fire only on
	 * exact values of this counter.
	 */
	public int comboTimer = 0;

	/**
	 * While above zero, every damage call returns false; it is set to 5 whenever an attack or leap
	 * starts.
	 */
	public int attackInvulnTimer = 0;

	/**
	 * True whenever any action state is active. The priority-0 goal uses it to hold movement, and
	 * the tick uses it to skip retargeting and action choice.
	 */
	public boolean shouldNotMove() {
		return isAttacking
				|| isBlocking
				|| isStunned
				|| isDashing
				|| isDodging
				|| blockPhase > 0
				|| comboTimer > 0;
	}

	/**
	 * Client-side construction from a spawn packet, delegating to the registered entity type.
	 */
	public EmberEffigyEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.EMBER_EFFIGY.get(), world);
	}

	public EmberEffigyEntity(EntityType<EmberEffigyEntity> type, Level world) {
		super(type, world);
		f_21364_ = 35;
		m_21557_(false);
		m_274367_(1f); // ✅ puede subir bloques completos
		m_21530_();
	}

	/**
	 * Registers the synced values with their defaults; the super call must come first so the
	 * parent's entries exist.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "emberbrokenstatuetexture");
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Uses Forge's spawning packet so the client builds the entity through the packet constructor
	 * above.
	 */
	@Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Claiming MOVE, LOOK and JUMP at priority 0 keeps the chase, stroll, look and float goals
		// from running while shouldNotMove holds. Starting this goal also stops any path already
		// in progress.
		this.f_21345_.m_25352_(0, new Goal() { // ✅ Evita el movimiento automático de minecraft mientras ataca, bloquea o esquiva
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
			}

			@Override
			public boolean m_8036_() {
				return shouldNotMove();
			}

			@Override
			public boolean m_8045_() {
				return shouldNotMove();
			}

			@Override
			public void m_8056_() {
				EmberEffigyEntity.this.m_21573_().m_26573_();
			}
		});
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// The reach test is the square of this mob's width plus the target's width; for
				// example a width of 1.0 and a target width of 0.6 give 1.6.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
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
	public SoundEvent m_7515_() {
		// Each sound is looked up by resource location in the Forge sound registry on every call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggylaug"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyhurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggydead"));
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	@Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Once the alive check fails, the source goes straight to the parent handler and skips all
        // the filters below.
        if (!this.m_6084_()) {
            return super.m_6469_(source, amount);
        }

        // Attack startup frames: any source is refused while the timer runs, including hits that
        // would otherwise be blocked or dodged.
        if (this.attackInvulnTimer > 0) {
            return false;
        }

        Entity attacker = source.m_7639_();
        Entity directEntity = source.m_7640_();

        // Aliados ígneos no hacen daño
        if (attacker instanceof EmberEffigyEntity ||
            attacker instanceof FlameImpEntity ||
            attacker instanceof IronRollerEntity ||
            attacker instanceof FlameImpFireballEntity) {
            return false;
        }

        // Ten damage types are ignored outright, along with potion and lingering-cloud entities,
        // before any hit counting or dodge roll takes place.
        if (source.m_276093_(DamageTypes.f_268631_)) return false;
        if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud) return false;

        if (source.m_276093_(DamageTypes.f_268671_)) return false;
        if (source.m_276093_(DamageTypes.f_268585_)) return false;
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        if (source.m_276093_(DamageTypes.f_268450_)) return false;
        if (source.m_276093_(DamageTypes.f_268714_)) return false;
        if (source.m_276093_(DamageTypes.f_268526_)) return false;
        if (source.m_276093_(DamageTypes.f_268482_)) return false;
        if (source.m_276093_(DamageTypes.f_268493_)) return false;
        if (source.m_276093_(DamageTypes.f_268641_)) return false;

        // registrar hit real
        boolean isDirectHit = directEntity != null && directEntity != this;
        // Counted before the dodge check, so a hit that then triggers a dodge still adds to
        // recentHits.
        if (!this.isBlocking && !this.isDodging && !this.isDashing && isDirectHit) {
            this.recentHits++;
            this.hitDecayTimer = 60;
        }

        // ✅ Esquiva reactiva (1.5 bloques)
        if (isDirectHit
                && attacker instanceof Player
                && !shouldNotMove()
                && animationprocedure.equals("empty")
                && this.m_217043_().m_188501_() < 0.2f) {

            // Converts the yaw from degrees to radians; the constant is π/180.
            float yaw = this.m_146908_() * 0.017453292F;
            Vec3 left = new Vec3(Math.cos(yaw), 0, Math.sin(yaw)).m_82541_();
            Vec3 right = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw)).m_82541_();

            double dodgeDist = 1.5;
            // Solo se esquiva hacia un lado si la caja de colisión desplazada queda libre
            boolean canLeft = this.m_9236_().m_45756_(this, this.m_20191_().m_82383_(left.m_82490_(dodgeDist)));
            boolean canRight = this.m_9236_().m_45756_(this, this.m_20191_().m_82383_(right.m_82490_(dodgeDist)));

            if (canLeft || canRight) {
                this.isDodging = true;
                // The tick clears isDodging after two ticks, keeping navigation stopped until
                // then.
                this.dodgeTimer = 2;
                this.m_21573_().m_26573_();
				// Clearing the attack state sets a 20-tick attackTimer and the "empty" animation;
				// isDodging is left as set above.
				this.resetAttackState();

                Vec3 dodgeDir;

                if (canLeft && canRight) {
                    // When both sides are free, the side is picked by coin flip.
                    dodgeDir = this.m_217043_().m_188499_() ? left : right;
                } else {
                    dodgeDir = canLeft ? left : right;
                }

				// Guarded so the sound is issued only when the level is not the client-side one.
				if (!this.m_9236_().m_5776_()) {
					this.m_9236_().m_5594_(null, this.m_20183_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffigydodge")),
							SoundSource.HOSTILE, 1.0F, 1.0F);
				}

                // Empuje lateral con un pequeño impulso vertical (0.15)
                this.m_20256_(dodgeDir.m_82490_(0.8).m_82520_(0, 0.15, 0));
                // Returning false means the dodged hit deals no damage.
                return false;
            }
        }

        // Bloqueo
        if (this.isBlocking) {
            // A hit up to 65% of maximum health is fully absorbed. With a maximum health of 100, a
            // 60 hit is absorbed and adds one charge stack, while a 70 hit breaks the guard.
            float maxAbsorption = this.m_21233_() * 0.65f;

			if (!this.m_9236_().m_5776_()) {
				this.m_9236_().m_5594_(null, this.m_20183_(),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyshield")),
						SoundSource.HOSTILE, 1.0F, 1.0F);
			}

            if (amount <= maxAbsorption) {
                if (this.m_9236_() instanceof ServerLevel server) {
                    server.m_8767_(
                        (SimpleParticleType) EmberAndIcicleModParticleTypes.BLOCK_EFFIGY_PARTICLE.get(),
                        this.m_20185_(),
                        this.m_20186_() + 1.2,
                        this.m_20189_(),
                        1,
                        0,
                        0,
                        0,
                        0
                    );
                }

                // The cap keeps the stacks at 10, the level that unlocks the charged combo and
                // Eternal Flame.
                if (this.effigyChargeStacks < 10) {
                    this.effigyChargeStacks++;
                }

                // --- Enviar proyectiles bloqueados al Void ---
                if (source.m_7640_() instanceof Projectile projectile) {
                    // Anular su velocidad inmediatamente
                    projectile.m_20334_(0.0, 0.0, 0.0);
                    // Mandarlo muy abajo, fuera del mundo
                    projectile.m_6034_(projectile.m_20185_(), -3000.0D, projectile.m_20189_());
                    // Eliminar la entidad
                    projectile.m_146870_();
                }

                // --- Empujar al atacante cuerpo a cuerpo ---
                if (attacker instanceof LivingEntity livingAttacker && !(source.m_7640_() instanceof Projectile)) {

                    // Calcular vector de impacto
                    double dx = livingAttacker.m_20185_() - this.m_20185_();
                    double dz = livingAttacker.m_20189_() - this.m_20189_();
                    // The horizontal direction from the effigy to the attacker is scaled to 0.4
                    // and added, with 0.25 upward, to the attacker's own velocity.
                    Vec3 pushVec = new Vec3(dx, 0, dz).m_82541_().m_82490_(0.4);

                    // Aplicar el empujón y las fuerzas mecánicas
                    livingAttacker.m_20256_(livingAttacker.m_20184_().m_82520_(pushVec.f_82479_, 0.25, pushVec.f_82481_));
                    livingAttacker.f_19812_ = true;

                    if (livingAttacker instanceof Player playerTarget) {
                        // hasImpulse alone does not push velocity to a player's client. Setting
                        // hurtMarked also makes the knockback visible on their side.
                        playerTarget.f_19864_ = true;
                    }
                }

                // A blocked hit deals no damage to the effigy.
                return false;
            } else {
                // Guard break: half the damage still goes through (80 becomes 40). The effigy
                // loses all stacks, leaves the block phase and is stunned for 110 ticks.
                amount *= 0.50f;

                this.isBlocking = false;
                this.blockPhase = 0;
                this.isStunned = true;
                this.stunTimer = 110;
                this.effigyChargeStacks = 0;
                this.m_21573_().m_26573_();

                this.setAnimation("statueblockbreak");
            }
        }

        // Unfiltered hits, and guard-break hits at half strength, reach the parent handler here.
        return super.m_6469_(source, amount);
    }

@Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);

        // One roll with cumulative bands: 0.04 or below gives the relic (4%), up to 0.24 the
        // lesser flame (20%), up to 0.74 the rock (50%), and the remaining 26% drops nothing
        // extra.
        float roll = this.m_217043_().m_188501_();

        if (roll <= 0.04f) {
            this.m_19983_(new ItemStack(EmberAndIcicleModItems.EFFIGY_RELIC.get()));
        } else if (roll <= 0.24f) {
            this.m_19983_(new ItemStack(EmberAndIcicleModItems.LESSERANCESTRALFLAME.get()));
        } else if (roll <= 0.74f) {
            this.m_19983_(new ItemStack(EmberAndIcicleModItems.ROCK_OF_EMBERS.get()));
        }
    }

	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);

		// Horizontal motion is zeroed and vertical motion kept, so the body can still fall.
		this.m_20334_(0, this.m_20184_().f_82480_, 0);

		// Clears the local action flags so nothing from an interrupted action stays set on the
		// dead entity.
		this.isAttacking = false;
		this.isBlocking = false;
		this.isStunned = false;
		this.isDashing = false;
		this.isDodging = false;
		this.attackInvulnTimer = 0;
		this.animationprocedure = "empty";
	}

	@Override
	public void m_8107_() {
		super.m_8107_();

		// All combat logic runs only when the level is not client-side and the entity is alive;
		// clients just read the synced animation.
		if (!this.m_9236_().f_46443_ && this.m_6084_()) {
			// Cooldowns and hit decay count down here, before any early return, so they advance
			// during every state.
			if (this.attackInvulnTimer > 0) this.attackInvulnTimer--;

			if (leapCooldown > 0) leapCooldown--;
			if (blockCooldown > 0) blockCooldown--;

			if (hitDecayTimer > 0) {
				hitDecayTimer--;
			} else {
				recentHits = 0;
			}

			// efecto visual de carga
			if (effigyChargeStacks >= 10 && f_19797_ % 5 == 0) {
				if (this.m_9236_() instanceof ServerLevel server) {
					server.m_8767_(
							(SimpleParticleType) EmberAndIcicleModParticleTypes.EMBERCHARGEEFFIFY.get(),
							this.m_20185_(),
							this.m_20186_() + 1.2,
							this.m_20189_(),
							2,
							0.4,
							0.4,
							0.4,
							0.02
					);
				}
			}

			if (this.isDodging) {
				this.dodgeTimer--;
				this.m_21573_().m_26573_();
				if (this.dodgeTimer <= 0) this.isDodging = false;
				// Each state below returns early, so at most one of dodge, dash, stun, combo or
				// block advances per tick.
				return;
			}

			// --- DASH ---
			if (this.isDashing) {
				this.dashTimer--;
				this.m_21573_().m_26573_();

				// 1. Efecto visual de chispas durante el dash
				if (this.m_9236_() instanceof ServerLevel dashServer) {
					dashServer.m_8767_(
						(net.minecraft.core.particles.SimpleParticleType) EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(),
						this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0, this.m_20189_(),
						10, 0.5, 0.5, 0.5, 0.1
					);
				}

				// 2. El daño base del impacto es altísimo (10.0 de daño base, escalado por las cargas)
				float dashBaseDamage = 10.0f;
				// 10 × (1 + stacks × 0.1): zero stacks give 10 damage and ten stacks give 20.
				float finalDamage = dashBaseDamage * (1.0f + (this.effigyChargeStacks * 0.10f));
				boolean hitSuccess = false;

                // 3. Radio de barrido del dash (1.2 bloques a cada lado)
				for (Entity hitEntity : this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82400_(1.2))) {
					// The sweep repeats every tick of the dash, but an entity only counts as hit
					// when its damage call returns true.
					if (hitEntity != this && hitEntity instanceof LivingEntity && !(hitEntity instanceof EmberEffigyEntity)) {

						// Aplicamos el daño del impacto
						if (hitEntity.m_6469_(this.m_269291_().m_269333_(this), finalDamage)) {
                            hitEntity.m_20254_(5); // Prende fuego 5 segundos
                            
                            // Aplicamos el fuego eterno si tiene 10 cargas
                            if (this.effigyChargeStacks >= 10) {
                                ((LivingEntity)hitEntity).m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                                        (net.minecraft.world.effect.MobEffect) net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(),
                                        120, 0, false, true));
                            }
                            // Empuje de impacto
                            Vec3 knockback = hitEntity.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.8);
                            hitEntity.m_20256_(hitEntity.m_20184_().m_82520_(knockback.f_82479_, 0.2, knockback.f_82481_));
                            hitSuccess = true;
                        }
                    }
                }

                // Reseteamos las cargas tras un impacto
                if (hitSuccess) this.effigyChargeStacks = 0;

                if (this.dashTimer <= 0) {
                    this.isDashing = false;
                    // Ending the dash also sets a 20-tick pause before the next action.
                    this.resetAttackState();
                }
                return;
            }

			// stunned
			if (this.isStunned) {
				// Counts down the 110 ticks set by a guard break, with navigation held stopped
				// throughout.
				this.stunTimer--;
				this.m_21573_().m_26573_();
				if (this.stunTimer <= 0) {
					this.isStunned = false;
					this.resetAttackState();
				}
				return;
			}

			// --- COMBATE ---
			if (this.comboTimer > 0) {
				this.comboTimer--;
				this.m_21573_().m_26573_();

				LivingEntity target = this.m_5448_();
				if (target != null && target.m_6084_()) {

					// The body turns to face the target only while more than 20 ticks remain, so
					// the final strike is locked in place. A target straight along +z gives
					// atan2(1, 0) = 90°, so the yaw is 0.
					if (this.comboTimer > 20) {
						double dX = target.m_20185_() - this.m_20185_();
						double dZ = target.m_20189_() - this.m_20189_();
						float yaw = (float) (Math.atan2(dZ, dX) * (180d / Math.PI)) - 90f;
						this.m_146922_(yaw);
						this.f_20883_ = yaw;
						this.f_20885_ = yaw;
					}

					// statueatk2 starts at 60 and strikes at 30, 25 and 20 for 10, 10 and 14. The
					// first landed strike spends the stacks, so the later strikes use base damage.
					if (this.animationprocedure.equals("statueatk2")) {
						if (this.comboTimer == 30) procesarGolpeMelee(target, 10.0f, 5, 0.1, 3.0);
						if (this.comboTimer == 25) procesarGolpeMelee(target, 10.0f, 5, 0.1, 3.0);
						if (this.comboTimer == 20) procesarGolpeMelee(target, 14.0f, 5, 0.30, 3.5);
					} else if (this.animationprocedure.equals("statueatk1")) {
						// statueatk1 starts at 30, plays its slash sound at 27 and strikes once at
						// 20 for 12.
						if (this.comboTimer == 27) {
							if (!this.m_9236_().m_5776_()) {
								this.m_9236_().m_5594_(null, this.m_20183_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyslash1")),
										SoundSource.HOSTILE, 3.0F, 1.0F);
							}
						}
						if (this.comboTimer == 20) procesarGolpeMelee(target, 12.0f, 8, 0.1, 2.5);
					} else if (this.animationprocedure.equals("statueblockatk")) {
						// statueblockatk starts at 60 with the guard up. The guard drops at 50,
						// the sound plays at 40 and a 16-damage strike lands at 33.
						if (this.comboTimer == 50) this.isBlocking = false;
						if (this.comboTimer == 40) {
							if (!this.m_9236_().m_5776_()) {
								this.m_9236_().m_5594_(null, this.m_20183_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyslash2")),
										SoundSource.HOSTILE, 3.0F, 1.0F);
							}
						}
						if (this.comboTimer == 33) procesarGolpeMelee(target, 16.0f, 10, 0.30, 3.5);
					}
				}

				// Strikes need a live target on their exact tick; if the target is missing then,
				// that strike is skipped and the combo still runs out.
				if (this.comboTimer <= 0) {
					this.resetAttackState();
				}
				return;
			}

			// bloqueo
			if (this.blockPhase > 0) {
				this.blockTimer--;
				this.m_21573_().m_26573_();

				if (this.blockPhase == 1) {
					if (this.blockTimer <= 0) {
						this.blockPhase = 2;
						this.blockTimer = 60;
						this.isBlocking = true;
						this.setAnimation("statueblockloop");
					}
				}
				else if (this.blockPhase == 2) {
					if (this.blockTimer <= 0) {
						this.blockPhase = 3;
						this.blockTimer = 20;
						this.setAnimation("statueblockend");
					}
				}
				else if (this.blockPhase == 3) {
					if (this.blockTimer == 10) this.isBlocking = false;
					if (this.blockTimer <= 0) {
						this.blockPhase = 0;
						this.resetAttackState();
					}
				}
				return;
			}

			// attackTimer only counts down when no state is active, so the pauses set by
			// resetAttackState start after the action ends.
			if (attackTimer > 0) attackTimer--;

			if (!this.shouldNotMove()) {
				this.retargetTimer++;
				if (this.retargetTimer >= 10) {
					this.retargetTimer = 0;

					LivingEntity targetActual = this.m_5448_();

					// With no target the distance is MAX_VALUE, so any qualifying player is taken.
					double distanciaActual = targetActual != null
							? this.m_20280_(targetActual)
							: Double.MAX_VALUE;

					List<Player> jugadoresCercanos = this.m_9236_().m_6443_(Player.class,
							this.m_20191_().m_82400_(24),
							player -> player.m_6084_() && !player.m_7500_() && !player.m_5833_());

					Player jugadorMasCercano = null;
					double menorDistancia = Double.MAX_VALUE;

					for (Player p : jugadoresCercanos) {
						double dist = this.m_20280_(p);
						// Among players within 24 blocks that pass the filter and the per-player
						// check, the one with the smallest distance value is chosen.
						if (dist < menorDistancia && this.m_142582_(p)) {
							menorDistancia = dist;
							jugadorMasCercano = p;
						}
					}

					if (jugadorMasCercano != null && jugadorMasCercano != targetActual) {
						// A different player replaces the current target only if its distance
						// value is more than 16 lower. For example, a current 100 against a new 80
						// switches targets, while a new 90 keeps the old one.
						if (targetActual == null || menorDistancia < distanciaActual - 16) {
							this.m_6710_(jugadorMasCercano);
						}
					}
				}
			}

			LivingEntity target = this.m_5448_();

			// A new action is chosen only once attackTimer has expired, a live target exists and
			// no state is active.
			if (target != null && target.m_6084_() && attackTimer <= 0 && !this.shouldNotMove()) {

				boolean incomingProjectile = false;

				// Any projectile within 8 blocks whose velocity measure exceeds 0.5 counts, except
				// the effigy's own; its direction is not checked.
				for (Projectile proj : this.m_9236_().m_45976_(
						Projectile.class,
						this.m_20191_().m_82400_(8.0)
				)) {
					if (proj.m_19749_() == this) continue;
					if (proj.m_20184_().m_82556_() > 0.5) {
						incomingProjectile = true;
						break;
					}
				}

				double distanceToTarget = this.m_20270_(target);
				int attackChoice = 0;
				boolean hasDashed = false;

				float hpPct = this.m_21223_() / this.m_21233_();
				// The block chance rises as health falls: 0.30 at full health, 0.80 at half
				// health, and certain at 30% health or below.
				float blockChance = 1.30f - hpPct;

				// Checks run in priority order: a full charge near the target forces the heavy
				// combo; an incoming projectile may trigger a block; three recent hits nearby
				// trigger a block; melee range rolls an attack; mid range may leap.
				if (effigyChargeStacks >= 10 && distanceToTarget <= 4.0) {
					attackChoice = 4;
					recentHits = 0;
				}
				else if (
						incomingProjectile
								&& blockCooldown <= 0
								&& this.m_217043_().m_188501_() < blockChance
				) {
					attackChoice = 2;
				}
				else if (recentHits >= 3 && blockCooldown <= 0 && distanceToTarget <= 4.0) {
					attackChoice = 2;
					recentHits = 0;
				}
				else if (distanceToTarget <= 3.5) {
					// Within 3.5 blocks: below 0.65 gives the light attack, up to 0.90 the heavy
					// combo, and the top 10% a block attack, or the light attack if the block is
					// still on cooldown.
					float rand = this.m_217043_().m_188501_();

					if (rand < 0.65f) {
						attackChoice = 1;
					} else if (rand < 0.90f) {
						attackChoice = 4;
					} else {
						if (blockCooldown <= 0) {
							attackChoice = 3;
						} else {
							attackChoice = 1;
						}
					}
				}
				else if (
						distanceToTarget > 3.5
								&& distanceToTarget < 12.0
								&& this.m_20096_()
								&& leapCooldown <= 0
								&& this.m_217043_().m_188501_() < 0.80f
				) {
					Vec3 toTarget = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
					// Velocity toward the target is scaled by 1.95 horizontally with 0.25 upward,
					// and replaces the current motion.
					this.m_20256_(new Vec3(toTarget.f_82479_ * 1.95, 0.25, toTarget.f_82481_ * 1.95));

					// The leap sets a 180-tick cooldown and 20 dash ticks with a 5-tick damage
					// immunity. The dash branch then runs the sweep every tick.
					leapCooldown = 180;
					attackTimer = 15;

					this.isDashing = true;
					this.dashTimer = 20;
					attackInvulnTimer = 5;
					this.setAnimation("dash");

					this.m_9236_().m_5594_(
							null,
							this.m_20183_(),
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("ember_and_icicle:embereffigydash")
							),
							SoundSource.HOSTILE,
							2.0f,
							1.0f
					);

					hasDashed = true;
				}

				// hasDashed keeps a leap from also starting an attack in the same tick.
				if (attackChoice != 0 && !hasDashed) {
					this.isAttacking = true;

					switch (attackChoice) {
						case 1 -> {
                            attackInvulnTimer = 5;
                            this.setAnimation("statueatk1");
                            this.m_21573_().m_26573_();
                            this.comboTimer = 30;
                        }
                        case 2 -> {
                            this.isBlocking = false;
                            // The block itself is run by the blockPhase branch of the tick,
                            // starting with the 10-tick wind-up.
                            this.blockPhase = 1;
                            this.blockTimer = 10;
                            this.blockCooldown = 100;
                            this.m_21573_().m_26573_();
                            this.setAnimation("statueblockstart");
                        }
                        case 3 -> {
                            attackInvulnTimer = 5;
                            this.setAnimation("statueblockatk");
                            // The guard is up from the start of the block attack until the combo
                            // reaches 50, and a block hit during that time builds charge like a
                            // normal block.
                            this.isBlocking = true;
                            this.blockCooldown = 100;
                            this.m_21573_().m_26573_();
                            this.comboTimer = 60;
                        }
                        case 4 -> {
                            attackInvulnTimer = 5;
                            this.m_21573_().m_26573_();
                            this.setAnimation("statueatk2");
                            this.comboTimer = 60;
                        }
                    }
                } else if (!hasDashed) {
                    // When no action qualifies, the next attempt waits 10 ticks.
                    this.attackTimer = 10;
                }
            }
        }
    }

	/**
	 * Hits every living non-effigy entity in a box of the given range around the effigy's
	 * position. The scan covers a wide front arc: any victim whose direction has a dot product
	 * with the look vector above −0.1 is hit, including those slightly behind the sides.
	 */
	private void procesarGolpeMelee(Entity mainTarget, float baseDamage, int fireSeconds, double knockbackMultiplier, double range) {
		Vec3 lookVec = this.m_20154_();
		Vec3 center = this.m_20182_();

		// Same scaling as the dash: 14 base damage becomes 28 at ten stacks.
		float finalDamage = baseDamage * (1.0f + ((float) this.effigyChargeStacks * 0.1f));
		boolean hitSuccess = false;

		for (Entity hitEntity : this.m_9236_().m_6443_(Entity.class, new AABB(center, center).m_82400_(range), e -> true).stream()
				.toList()) {

			if (hitEntity != this && hitEntity instanceof LivingEntity && !(hitEntity instanceof EmberEffigyEntity)) {
				Vec3 toVictim = hitEntity.m_20182_().m_82546_(center).m_82541_();

				if (lookVec.m_82526_(toVictim) > -0.1) {
					hitEntity.m_6469_(this.m_269291_().m_269333_(this), finalDamage);
					// Knockback replaces the victim's velocity and grows with its offset; a victim
					// 2 blocks away with a multiplier of 0.3 gets 0.6 horizontally and 0.2 up.
					hitEntity.m_20256_(new Vec3(
							(hitEntity.m_20185_() - this.m_20185_()) * knockbackMultiplier,
							0.2,
							(hitEntity.m_20189_() - this.m_20189_()) * knockbackMultiplier
					));

					// Fuego estándar de Vanilla
					hitEntity.m_20254_(fireSeconds);

					if (hitEntity instanceof Player playerTarget && playerTarget.m_21254_()) {
						playerTarget.m_36384_(true);
					}

					// The stacks are only cleared after the loop, so every entity caught in a
					// charged swing receives Eternal Flame.
					if (this.effigyChargeStacks >= 10) {
						((LivingEntity)hitEntity).m_7292_(new net.minecraft.world.effect.MobEffectInstance(
								(net.minecraft.world.effect.MobEffect) net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(),
								120, 0, false, true));
					}

					// A victim counts as hit when it is inside the arc, whether or not its damage
					// call succeeded, so any such victim spends the stacks.
					hitSuccess = true;
				}
			}
		}

		if (hitSuccess) {
			this.effigyChargeStacks = 0;
		}
	}

	/**
	 * Clears the attack flags, the block phase and the combo, sets a 20-tick pause and the "empty"
	 * animation; stun, dash and dodge flags are left for their callers to clear. It does nothing
	 * once the effigy is dead.
	 */
	private void resetAttackState() {
		if (this.m_6084_()) {
			this.isAttacking = false;
			this.isBlocking = false;
			this.blockPhase = 0;
			this.comboTimer = 0;
			this.attackTimer = 20;
			this.setAnimation("empty");
		}
	}

	@Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Texture", this.getTexture());
        tag.m_128405_("ChargeStacks", this.effigyChargeStacks);
        tag.m_128379_("IsStunned", this.isStunned);
        tag.m_128405_("BlockPhase", this.blockPhase);
        tag.m_128405_("LeapCooldown", this.leapCooldown);
        tag.m_128405_("BlockCooldown", this.blockCooldown);
        
        tag.m_128379_("IsDashing", this.isDashing);
        tag.m_128405_("DashTimer", this.dashTimer);

        tag.m_128379_("IsDodging", this.isDodging);

        tag.m_128405_("RecentHits", this.recentHits);
        tag.m_128405_("HitDecayTimer", this.hitDecayTimer);
    
    }

	@Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Texture")) this.setTexture(tag.m_128461_("Texture"));
        if (tag.m_128441_("ChargeStacks")) this.effigyChargeStacks = tag.m_128451_("ChargeStacks");
        if (tag.m_128441_("IsStunned")) this.isStunned = tag.m_128471_("IsStunned");
        if (tag.m_128441_("BlockPhase")) this.blockPhase = tag.m_128451_("BlockPhase");
        if (tag.m_128441_("LeapCooldown")) this.leapCooldown = tag.m_128451_("LeapCooldown");
        if (tag.m_128441_("BlockCooldown")) this.blockCooldown = tag.m_128451_("BlockCooldown");
        
        if (tag.m_128441_("IsDashing")) this.isDashing = tag.m_128471_("IsDashing");
        if (tag.m_128441_("DashTimer")) this.dashTimer = tag.m_128451_("DashTimer");

        if (tag.m_128441_("IsDodging")) this.isDodging = tag.m_128471_("IsDodging");

        if (tag.m_128441_("RecentHits")) this.recentHits = tag.m_128451_("RecentHits");
        if (tag.m_128441_("HitDecayTimer")) this.hitDecayTimer = tag.m_128451_("HitDecayTimer");
    }

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1f);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob defaults and adds the mod's CCRESISTANCE attribute with its default
		// value.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.20);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22285_, 3);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 3);
		builder = builder.m_22266_(EmberAndIcicleModAttributes.CCRESISTANCE.get());
		return builder;
	}

	/**
	 * Copies the synced name into the local field unless it is "undefined". With no action, this
	 * controller plays death, then idle while limb swing stays within ±0.15, otherwise walking;
	 * during any action it stops so the procedure controller drives the model alone.
	 */
	private PlayState movementPredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}

		String anim = this.animationprocedure;
		if (anim.equals("empty")) {
			if (this.m_21224_()) {
				return event.setAndContinue(RawAnimation.begin().thenPlay("deadstatue"));
			}

			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("Idlee"));
			}

			return event.setAndContinue(RawAnimation.begin().thenLoop("walking"));
		}

		return PlayState.STOP;
	}

	/**
	 * Starts at −1 so it differs from the initial synced sequence of 0, and the first action
	 * always plays.
	 */
	private int lastSeq = -1;

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);

		if (networkAnim != null && !networkAnim.equals("undefined")) {
			this.animationprocedure = networkAnim;
		}

		String anim = this.animationprocedure;

		// Resetting prevAnim here means the next action starts fresh even when it reuses the last
		// name.
		if (anim.equals("empty")) {
			this.prevAnim = "empty";
			return PlayState.STOP;
		}

		// A change in either the name or the sequence forces a reset, so the same attack chosen
		// twice still restarts.
		if (!anim.equals(prevAnim) || currentSeq != lastSeq) {
			event.getController().forceAnimationReset();

			// Si el nombre de la animación contiene "loop", se reproduce en bucle
			if (anim.toLowerCase().contains("loop")) {
				event.getController().setAnimation(RawAnimation.begin().thenLoop(anim));
			} else {
				event.getController().setAnimation(RawAnimation.begin().thenPlay(anim)); // Animaciones de ataque/muerte normales
			}

			prevAnim = anim;
			lastSeq = currentSeq;
		}

		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The body stays for 30 ticks, 1.5 seconds at 20 ticks per second, and is then removed as
		// killed.
		++this.f_20919_;
		if (this.f_20919_ == 1) {
			animationprocedure = "empty";
			isAttacking = false;
			isBlocking = false;
		}
		if (this.f_20919_ == 30) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * Returns the raw synced value, which is "undefined" until the first setAnimation call.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Sets the synced name and the local copy together, then raises the sequence so clients replay
	 * it.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
		this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers run side by side with no transition ticks; which one plays is decided
		// by their predicates through animationprocedure.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
