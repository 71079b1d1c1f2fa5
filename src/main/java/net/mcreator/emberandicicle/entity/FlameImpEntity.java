/*
 * A hostile flying mob chases nearby players, picks one of three timed attacks, and plays matching
 * GeckoLib animations through synchronized entity data. On the server, m_8107_ counts down
 * attackCooldown and re-checks the target every 10 calls. When the imp is idle it sets isAttacking
 * and queues delayed steps through EmberAndIcicleMod.queueServerWork; the last step clears the
 * flag and sets a new cooldown. The two inner goals read isAttacking and isDashing, so movement
 * pauses or hands over while an attack runs. setAnimation writes the clip name and bumps a
 * sequence counter, which the two animation controllers compare so a repeated clip restarts.
 */
package net.mcreator.emberandicicle.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.emberandicicle.EmberAndIcicleMod;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FlameImpEntity extends Monster implements GeoEntity {

	public static final EntityDataAccessor<Boolean> SHOOT;
	/**
	 * Holds the current clip name; the default "undefined" makes both predicates keep their local
	 * animationprocedure instead of copying this value.
	 */
	public static final EntityDataAccessor<String> ANIMATION;
	public static final EntityDataAccessor<String> TEXTURE;
	/**
	 * Incremented by every setAnimation call, so procedurePredicate can tell that the same clip
	 * name was requested again and restart it.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ;
	
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Local copy of the clip name; the predicates overwrite it from ANIMATION whenever that holds
	 * anything other than "undefined".
	 */
	public String animationprocedure = "empty";
	/**
	 * True from the start of an attack until its final queued step; while set, retargeting, new
	 * attacks and the dodge goal are blocked, and FlyTowardsTargetGoal holds the imp in place.
	 */
	public boolean isAttacking = false;
	/**
	 * Set only by the dash step queued at 12 and cleared at 40; while true, the dash block at the
	 * end of m_8107_ runs on every call.
	 */
	public boolean isDashing = false;
	/**
	 * Decremented once per server-side m_8107_ call; a new attack starts only at zero or below,
	 * and the attacks end by setting it to 10, 25 or 22.
	 */
	public int attackCooldown = 0;
	/**
	 * Limits the dash sound to one per dash; it is reset on every call where isDashing is false.
	 */
	private boolean hasPlayedDashSound = false;
	/**
	 * Counts server calls while not attacking; it triggers a player scan at 10 and then resets.
	 */
	private int retargetTimer = 0;

	/**
	 * Used when the spawn packet arrives; delegates to the main constructor with the registered
	 * FLAME_IMP type.
	 */
	public FlameImpEntity(net.minecraftforge.network.PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.FLAME_IMP.get(), world);
	}

	public FlameImpEntity(EntityType<FlameImpEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 25;
		this.m_21557_(false);
		this.m_274367_(0.6F);
		// The flying move control turns the wanted positions set by the goals into flight, paired
		// with the FlyingPathNavigation returned by m_6037_.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "flameimptexture"); 
        this.f_19804_.m_135372_(ANIM_SEQ, 0);
    }

    public void setTexture(String texture) { this.f_19804_.m_135381_(TEXTURE, texture); }
    public String getTexture() { return (String)this.f_19804_.m_135370_(TEXTURE); }

    /**
     * Uses the Forge spawn packet, which is what leads to the packet constructor above on the
     * receiving side.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    /**
     * Lower numbers run first; the dodge goal at 0 outranks flying toward the target at 1, and
     * both claim the MOVE flag, so only one of them moves the imp at a time.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FlameImpEntity.CloseRangeDodgeGoal(this)); 
        this.f_21345_.m_25352_(1, new FlameImpEntity.FlyTowardsTargetGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D, 20) {
        	// Picks a wander point up to 16 blocks away on each axis; a random value of 0.75 gives
        	// (0.75*2-1)*16 = 8 blocks along that axis.
        	@Override protected Vec3 m_7037_() {
        		RandomSource random = FlameImpEntity.this.m_217043_();
                double dir_x = FlameImpEntity.this.m_20185_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 16.0F);
                double dir_y = FlameImpEntity.this.m_20186_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 16.0F);
                double dir_z = FlameImpEntity.this.m_20189_() + (double)((random.m_188501_() * 2.0F - 1.0F) * 16.0F);
                return new Vec3(dir_x, dir_y, dir_z);
            }
    	});
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, (float)8));
        // Targets players; the retarget scan in m_8107_ may replace this choice later.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
    }

    /**
     * Stops attacking, clears the target, halts navigation and zeroes horizontal speed while
     * keeping vertical speed, then starts the death clip; queued attack steps that are still
     * pending do nothing once m_6084_ fails.
     */
    @Override public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        isDashing = false; isAttacking = false; m_6710_(null); m_21573_().m_26573_(); 
        m_20334_(0.0D, m_20184_().f_82480_, 0.0D);
        setAnimation("flameimpdead");
    }

    /**
     * Adds an IMP_SPARK drop with a 50% chance on top of the parent's drops.
     */
    @Override protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        if (this.f_19796_.m_188501_() < 0.5F) {
            this.m_19983_(new ItemStack(EmberAndIcicleModItems.IMP_SPARK.get()));
        }
    }

    @Override public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:implaug"));
	}

    @Override public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:imphurt"));
	}

	@Override public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

    /**
     * Makes a short backward hop when the target is close, at most once every 60 checks.
     */
    static class CloseRangeDodgeGoal extends Goal {
        private final FlameImpEntity imp; private int cooldown = 0;
        public CloseRangeDodgeGoal(FlameImpEntity imp) { this.imp = imp; this.m_7021_(EnumSet.of(Goal.Flag.MOVE)); }
        /**
         * The cooldown counts down inside this check as well as in m_8037_; the goal fires only
         * within squared distance 16 (4 blocks) and then with a 10% chance.
         */
        public boolean m_8036_() {
            LivingEntity target = this.imp.m_5448_();
            if (this.cooldown > 0) this.cooldown--;
            if (this.cooldown > 0 || this.imp.isAttacking || target == null) return false;
            return this.imp.m_20280_(target) < 16.0D && this.imp.m_217043_().m_188501_() < 0.1F;
        }
        public void m_8056_() {
            LivingEntity target = this.imp.m_5448_();
            if (target != null) {
                // Uses only the horizontal direction away from the target; e.g. imp at (5,64,0)
                // and target at (1,64,0) give (1,0,0) and a dodge point of (8,65,0).
                Vec3 awayDir = new Vec3(this.imp.m_20185_() - target.m_20185_(), 0.0D, this.imp.m_20189_() - target.m_20189_()).m_82541_();
                Vec3 dodgePos = this.imp.m_20182_().m_82549_(awayDir.m_82490_(3.0D)).m_82520_(0.0D, 1.0D, 0.0D);
                this.imp.m_21566_().m_6849_(dodgePos.f_82479_, dodgePos.f_82480_, dodgePos.f_82481_, 1.3D);
                this.cooldown = 60;
            }
        }
        public void m_8037_() { if (this.cooldown > 0) this.cooldown--; }
    }

    /**
     * Keeps the imp chasing its target, or holds it in place facing the target during a spear or
     * volley attack.
     */
    static class FlyTowardsTargetGoal extends Goal {
        private final FlameImpEntity imp;
        public FlyTowardsTargetGoal(FlameImpEntity imp) { this.imp = imp; this.m_7021_(EnumSet.of(Goal.Flag.MOVE)); }
        /**
         * Never starts during a dash, so the dash velocity is not overridden; it also needs a
         * target and m_24995_ on the move control to be false.
         */
        public boolean m_8036_() { 
            if (this.imp.isDashing) return false; 
            return this.imp.m_5448_() != null && !this.imp.m_21566_().m_24995_(); 
        }
        public void m_8037_() {
            LivingEntity target = this.imp.m_5448_();
            if (target != null) {
                // While attacking without dashing, the imp stops and only turns to look at the
                // target's eye height, so the spear facing check and fireball aim stay on target.
                if (imp.isAttacking && !imp.isDashing) {
                    imp.m_21573_().m_26573_(); 
                    imp.m_20334_(0, 0, 0); 
                    imp.m_21563_().m_24946_(target.m_20185_(), target.m_20188_(), target.m_20189_());
                } else {
                    imp.m_21563_().m_24946_(target.m_20185_(), target.m_20188_(), target.m_20189_());
                    // Aims 1.5 above the target's feet at speed 1.2, so the imp hovers above its
                    // prey.
                    imp.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + 1.5D, target.m_20189_(), 1.2D);
                }
            }
        }
    }

    public MobType m_6336_() { return MobType.f_21640_; }
    /**
     * Always returns false without calling the parent; together with the empty m_7840_ override
     * below, the parent's fall handling never runs.
     */
    @Override public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
    /**
     * Returns false, meaning no damage, for hits from other imps, iron rollers, effigies and imp
     * fireballs, so the imp's own fireballs and allies never hurt it; four damage types are
     * ignored the same way.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();
        if (attacker instanceof FlameImpEntity || attacker instanceof IronRollerEntity || attacker instanceof EmberEffigyEntity || attacker instanceof FlameImpFireballEntity) return false;
        if (source.m_276093_(DamageTypes.f_268631_)) return false;
        if (source.m_276093_(DamageTypes.f_268585_)) return false;
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        if (source.m_276093_(DamageTypes.f_268526_)) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Repeated on every call, and the override of m_20242_ below forces true regardless of the
        // argument.
        m_20242_(true); 
        // Targeting, attacks and dash effects run only when the level's f_46443_ flag is false.
        if (!this.m_9236_().f_46443_) {
            if (attackCooldown > 0) attackCooldown--;

            if (!isAttacking) {
                retargetTimer++;
                if (retargetTimer >= 10) {
                    retargetTimer = 0;
                    
                    LivingEntity targetActual = m_5448_();
                    // With no target, the distance is Double.MAX_VALUE, so any visible candidate
                    // wins the comparison below.
                    double distanciaActual = targetActual != null ? m_20280_(targetActual) : Double.MAX_VALUE;

					// Radi de deteccio
                    double rangoBusqueda = 24.0D; 

                    // The search box is the imp's bounding box grown by 24 on every side, filtered
                    // by the three checks in the lambda.
                    List<Player> jugadoresCercanos = m_9236_().m_6443_(Player.class, this.m_20191_().m_82400_(rangoBusqueda), player -> {
                        return player.m_6084_() && !player.m_7500_() && !player.m_5833_();
                    });

                    Player jugadorMasCercano = null;
                    double menorDistancia = Double.MAX_VALUE;

                    for (Player p : jugadoresCercanos) {
                        double dist = m_20280_(p);
                        if (dist < menorDistancia && m_142582_(p)) { // Linea de vision
                            menorDistancia = dist;
                            jugadorMasCercano = p;
                        }
                    }

                    if (jugadorMasCercano != null && jugadorMasCercano != targetActual) {
                        // CALCULO DE HISTERESIS
                        
						// Si no tiene objetivo, se asigna el mas cercano. Si ya tiene, solo cambia si el nuevo esta mas cerca por mas de 16 (distancia al cuadrado)
                        if (targetActual == null || menorDistancia < distanciaActual - 16.0D) {
                            m_6710_(jugadorMasCercano);
                        }
                    }
                }
            }

            if (!isAttacking && attackCooldown <= 0) {
                LivingEntity target = m_5448_();
                if (target != null && target.m_6084_()) {
                    // Unlike the squared values above, this is compared directly against 3.5 and 8
                    // blocks.
                    double distance = m_20270_(target);
                    int attackChoice = 0;
                    boolean canSee = true;
                    // Casts a block ray from the imp's eyes to the target's eyes, ignoring fluids;
                    // any block hit marks the target as unseen.
                    BlockHitResult result = (BlockHitResult) m_9236_().m_45547_(new ClipContext(new Vec3(m_20185_(), m_20188_(), m_20189_()), new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
                    if (result.m_6662_() != HitResult.Type.MISS) canSee = false;

                    // At 3.5 or less, the spear is used even without sight. Between 3.5 and 8 with
                    // sight, a dash happens 60% of the time, and otherwise nothing starts, so the
                    // check repeats on the next call because the cooldown is still zero. Beyond 8,
                    // a visible target gets the volley, and a hidden one gets nothing.
                    if (distance <= 3.5) { attackChoice = 1; } 
                    else if (distance <= 8.0 && canSee) { if (Math.random() < 0.6) attackChoice = 3; } 
                    else if (distance > 8.0 && canSee) { attackChoice = 2; }

                    if (attackChoice > 0) {
                        isAttacking = true;
                        if (attackChoice == 1) { // Spear
                            // Writing "empty" first and the real clip one step later makes the
                            // clip change visible even when the same attack repeats.
                            setAnimation("empty"); 
                            EmberAndIcicleMod.queueServerWork(1, () -> { if (m_6084_()) setAnimation("flameimpatk1"); });
                            m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
							
                            EmberAndIcicleMod.queueServerWork(10, () -> {
                                if (!m_6084_()) return;
                                m_9236_().m_5594_(null, m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:spearimatk")), SoundSource.HOSTILE, 1.0F, 1.0F);
                            });
							
                            EmberAndIcicleMod.queueServerWork(15, () -> {
                                if (!m_6084_()) return; 
                                Vec3 lookVec = m_20154_();
                                Vec3 targetVec = target.m_20182_().m_82546_(m_20182_()).m_82541_();
                                // The target captured at the start is checked again at step 15: it
                                // is hit only if the look vector and the direction to the target
                                // have a dot product above 0.4 (within about 66 degrees) and it is
                                // within 4 blocks.
                                if (lookVec.m_82526_(targetVec) > 0.4 && m_20270_(target) <= 4.0) {
                                    m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_()); 
                                    // Deals 8 damage credited to this imp, then m_20254_(7).
                                    target.m_6469_(m_269291_().m_269333_(this), 8.0F); 
                                    target.m_20254_(7);
                                }
                            });
							
							// Cooldown Animacio
                            EmberAndIcicleMod.queueServerWork(30, () -> {
                                // Releases the attack lock 30 steps after the start, with a short
                                // cooldown of 10.
                                if (!m_6084_()) return; 
                                setAnimation("empty"); 
                                isAttacking = false; 
                                attackCooldown = 10;
                            });
                        }
                        if (attackChoice == 2) { // Shoot
                            setAnimation("empty"); 
                            EmberAndIcicleMod.queueServerWork(1, () -> { if (m_6084_()) setAnimation("flameimpatk2"); });
                            // The summon sound and particles play immediately, and the three shots
                            // follow at steps 20, 27 and 34.
                            m_9236_().m_5594_(null, m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:impsummon")), SoundSource.HOSTILE, 1, 1);
                            if (m_9236_() instanceof ServerLevel _level) _level.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_() + 1.5D, m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
                            
                            // Side offsets of -0.5, 0 and 0.5 spread the three fireballs across
                            // the imp's width.
                            EmberAndIcicleMod.queueServerWork(20, () -> { if (m_6084_()) procesarDisparo(target, -0.5); });
                            EmberAndIcicleMod.queueServerWork(27, () -> { if (m_6084_()) procesarDisparo(target, 0.0); });
                            EmberAndIcicleMod.queueServerWork(34, () -> { if (m_6084_()) procesarDisparo(target, 0.5); });
							
                            // Cooldown Animacio
                            EmberAndIcicleMod.queueServerWork(40, () -> {
                                if (!m_6084_()) return; 
                                setAnimation("empty"); 
                                isAttacking = false; 
                                // The volley ends at step 40 with the longest cooldown, 25.
                                attackCooldown = 25;
                            });
                        }
						
                        if (attackChoice == 3) { // Dash
                            setAnimation("empty"); 
                            EmberAndIcicleMod.queueServerWork(1, () -> { if (m_6084_()) setAnimation("flameimpatk3"); });
                            // The dash has a 12-step wind-up before any movement.
                            if (m_9236_() instanceof ServerLevel _level) _level.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_(), m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
                            
                            EmberAndIcicleMod.queueServerWork(12, () -> {
                                if (!m_6084_()) return;
                                isDashing = true;
                                // Aims at the target's mid-height and fixes the speed at 1.8; a
                                // target 3 blocks along x and 4 along z at that height gives
                                // (0.6,0,0.8)*1.8 = (1.08,0,1.44).
                                Vec3 dashVector = new Vec3(target.m_20185_() - m_20185_(), (target.m_20186_() + target.m_20192_() / 2.0F) - m_20186_(), target.m_20189_() - m_20189_()).m_82541_().m_82490_(1.8);
                                m_20256_(dashVector);
                            });

                            // Stops the imp dead and clears both flags, so the contact damage and
                            // block breaking below run only between steps 12 and 40.
                            EmberAndIcicleMod.queueServerWork(40, () -> { // Final de l'atac (Dash)
                                if (!m_6084_()) return; 
                                setAnimation("empty"); 
                                isDashing = false; 
                                m_20334_(0, 0, 0);
                                isAttacking = false; 
                                attackCooldown = 22;
                            });
                        }
                    }
                }
            }

			// Logica del dash
            if (isDashing) {
                if (!hasPlayedDashSound) {
                    m_9236_().m_5594_(null, m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:impdash")), SoundSource.HOSTILE, 1, 1);
                    hasPlayedDashSound = true;
                }

                if (m_9236_() instanceof ServerLevel _level) {
                    _level.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_() + 0.5D, m_20189_(), 1, 0, 0, 0, 0);
                    _level.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_() + 0.5D, m_20189_(), 1, 0, 0, 0, 0);
                }

                // Uses the bounding box grown by 0.3, so entities just touching the imp are hit.
                List<Entity> list = this.m_9236_().m_45933_(this, m_20191_().m_82400_(0.3D));
                for (Entity e : list) {
                    // Every living entity except the imp itself and allied imps, rollers and
                    // effigies takes 9 damage and m_20254_(3) on each call while the dash lasts.
                    if (e instanceof LivingEntity && e != this && !(e instanceof FlameImpEntity) && !(e instanceof IronRollerEntity) && !(e instanceof EmberEffigyEntity)) {
                        e.m_6469_(m_269291_().m_269333_(this), 9.0F); 
                        e.m_20254_(3);
                    }
                }

                // Blocks are broken only when the game rule f_46132_ is enabled.
                if (m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46132_)) { // gamerule
                    net.minecraft.world.phys.AABB box = m_20191_().m_82400_(0.2D);
                    // Flooring both ends covers every block the box touches; e.g. x from 3.7 to
                    // 4.9 scans x = 3 and 4.
                    int minX = (int)Math.floor(box.f_82288_), maxX = (int)Math.floor(box.f_82291_);
                    int minY = (int)Math.floor(box.f_82289_), maxY = (int)Math.floor(box.f_82292_);
                    int minZ = (int)Math.floor(box.f_82290_), maxZ = (int)Math.floor(box.f_82293_);

                    for (int x = minX; x <= maxX; x++) {
                        for (int y = minY; y <= maxY; y++) {
                            for (int z = minZ; z <= maxZ; z++) {
                                net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(x, y, z);
                                net.minecraft.world.level.block.state.BlockState state = m_9236_().m_8055_(pos);
                                // Only two block tags, torches, three specific blocks and glass
                                // qualify, so the dash cannot tunnel through other blocks.
                                boolean esDestruible = state.m_204336_(net.minecraft.tags.BlockTags.f_13035_) || 
                                                       state.m_204336_(net.minecraft.tags.BlockTags.f_13103_) || 
                                                       (state.m_60734_() instanceof net.minecraft.world.level.block.TorchBlock) ||
                                                       state.m_60713_(net.minecraft.world.level.block.Blocks.f_50058_) || 
                                                       state.m_60713_(net.minecraft.world.level.block.Blocks.f_50185_) || 
                                                       state.m_60713_(net.minecraft.world.level.block.Blocks.f_152498_) || 
                                                       (state.m_60734_() instanceof net.minecraft.world.level.block.AbstractGlassBlock);
                                
                                if (esDestruible) {
                                    // Passing true to m_46961_ asks for the block to drop when
                                    // broken.
                                    m_9236_().m_46961_(pos, true);
                                }
                            }
                        }
                    }
                }
            } else { hasPlayedDashSound = false; }
        }
    }

	// Logica del servidor per disparar un projectil
	private void procesarDisparo(Entity target, double offsetSide) {
		// The sound plays even when target is null, but the fireball is spawned only on a server
		// level with a target.
		m_9236_().m_5594_(null, m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:flameshotimp")), SoundSource.HOSTILE, 1, 1);
		if (m_9236_() instanceof ServerLevel _level && target != null) {
			FlameImpFireballEntity fireball = new FlameImpFireballEntity(EmberAndIcicleModEntities.FLAME_IMP_FIREBALL.get(), _level);
			// Adding (look.z, -look.x) times the offset shifts the spawn sideways, across the look
			// direction; facing +x with offset 0.5 moves the spawn 0.5 toward -z.
			double spawnX = m_20185_() + m_20154_().f_82481_ * offsetSide;
			double spawnY = m_20186_() + 1.5D;
			double spawnZ = m_20189_() - m_20154_().f_82479_ * offsetSide;
			fireball.m_7678_(spawnX, spawnY, spawnZ, this.m_146908_(), this.m_146909_());
			double dX = target.m_20185_() - spawnX;
			// Aims at 0.6 of the target's m_20192_ above its feet, and each fireball aims from its
			// own offset spawn point.
			double dY = (target.m_20186_() + target.m_20192_() * 0.6) - spawnY;
			double dZ = target.m_20189_() - spawnZ;
			fireball.shoot(dX, dY, dZ, 1.3f, 1.0f);
			_level.m_7967_(fireball);
			_level.m_8767_(ParticleTypes.f_123756_, m_20185_(), m_20186_() + 1.5D, m_20189_(), 5, 0.2D, 0.2D, 0.2D, 0);
		}
	}

    /**
     * Saved state covers the texture, the attack flag and the cooldown. Queued callbacks are not
     * saved, so an attack flag saved as true is not restored; the interrupted attack is dropped on load.
     */
    @Override public void m_7380_(CompoundTag compound) { super.m_7380_(compound); compound.m_128359_("Texture", this.getTexture()); compound.m_128379_("IsAttacking", isAttacking); compound.m_128405_("AttackCooldown", attackCooldown); }
    /**
     * Restores the texture and cooldown; a saved attack flag only resets the animation to "empty",
     * since isAttacking is already false on a new entity.
     */
    @Override public void m_7378_(CompoundTag compound) { super.m_7378_(compound); if (compound.m_128441_("Texture")) this.setTexture(compound.m_128461_("Texture")); if (compound.m_128441_("IsAttacking") && compound.m_128471_("IsAttacking")) { isAttacking = false; setAnimation("empty"); } if (compound.m_128441_("AttackCooldown")) attackCooldown = compound.m_128451_("AttackCooldown"); }
    
	@Override public void m_6075_() { super.m_6075_(); this.m_6210_(); }
    /**
     * Scaling by 1.0 keeps the parent's dimensions for every pose.
     */
    @Override public EntityDimensions m_6972_(Pose pose) { return super.m_6972_(pose).m_20388_(1.0F); }
    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) { }
    /**
     * Ignores the argument, so the flag passed to the parent is always true.
     */
    @Override public void m_20242_(boolean ignored) { super.m_20242_(true); }
	
    public static void init() {}

    /**
     * Starts from the Mob defaults and sets seven attributes; it must be registered for the
     * FLAME_IMP type before the entity spawns.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 45.0D); 
        builder = builder.m_22268_(Attributes.f_22284_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 9.0D); 
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.6D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.3D);
        return builder;
    }

    /**
     * Plays the fly loop in the air and the idle loop on the ground only while no procedure clip
     * is active; otherwise, and after death, it stops and leaves the "procedure" controller in
     * charge.
     */
    private PlayState movementPredicate(AnimationState event) {
        String networkAnim = this.f_19804_.m_135370_(ANIMATION);
        if (networkAnim != null && !networkAnim.equals("undefined")) this.animationprocedure = networkAnim;
        String anim = this.animationprocedure;
        if (anim.equals("empty")) {
            if (this.m_21224_()) return PlayState.STOP;
            if (!this.m_20096_()) return event.setAndContinue(RawAnimation.begin().thenLoop("flameimpfly"));
            return event.setAndContinue(RawAnimation.begin().thenLoop("flameimpiddle"));
        }
        return PlayState.STOP;
    }

	/**
	 * Starting at -1 means the first non-empty clip always differs from the last sequence seen,
	 * since ANIM_SEQ starts at 0.
	 */
	private int lastSeq = -1;
    String prevAnim = "empty";

    /**
     * Plays one-shot attack clips and restarts a clip when either its name or ANIM_SEQ changes;
     * two spear attacks in a row each bump the counter, so the second restarts even if the client
     * never saw the "empty" in between.
     */
    private PlayState procedurePredicate(AnimationState event) {
        // Death overrides everything else and plays the death clip on this controller.
        if (this.m_21224_()) return event.setAndContinue(RawAnimation.begin().thenPlay("flameimpdead"));
	
        String networkAnim = this.f_19804_.m_135370_(ANIMATION);
        int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);
		
        if (networkAnim != null && !networkAnim.equals("undefined")) this.animationprocedure = networkAnim;		
        String anim = this.animationprocedure;
		
        if (anim.equals("empty")) {
            // Resetting prevAnim means the next attack clip counts as new when it arrives.
            this.prevAnim = "empty";
            return PlayState.STOP;
        }
		
        if (!anim.equals(this.prevAnim) || currentSeq != this.lastSeq) {
            event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));
            this.prevAnim = anim;
            this.lastSeq = currentSeq;
        }
		
        return PlayState.CONTINUE;
    }

    /**
     * Replaces the parent's death timing: the body stays until f_20919_ reaches 30, then it is
     * removed as KILLED and m_21226_ runs.
     */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ == 30) {
            this.m_142687_(RemovalReason.KILLED);
            this.m_21226_();
        }
    }
	
    public String getSyncedAnimation() { return this.f_19804_.m_135370_(ANIMATION); }
    /**
     * Each call writes the clip, mirrors it locally and bumps ANIM_SEQ, e.g. from 4 to 5, even
     * when the name is unchanged.
     */
    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
        this.animationprocedure = animation;
        this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
    }

    @Override public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition length of 4 and run side by side; movementPredicate
        // yields whenever procedurePredicate has a clip to play.
        data.add(new AnimationController[]{new AnimationController(this, "movement", 4, this::movementPredicate)});
        data.add(new AnimationController[]{new AnimationController(this, "procedure", 4, this::procedurePredicate)});
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    static {
        // Registers the accessors for this class: a boolean SHOOT, string ANIMATION and TEXTURE,
        // and an integer ANIM_SEQ.
        SHOOT = SynchedEntityData.m_135353_(FlameImpEntity.class, EntityDataSerializers.f_135035_);
        ANIMATION = SynchedEntityData.m_135353_(FlameImpEntity.class, EntityDataSerializers.f_135030_);
        TEXTURE = SynchedEntityData.m_135353_(FlameImpEntity.class, EntityDataSerializers.f_135030_);
        ANIM_SEQ = SynchedEntityData.m_135353_(FlameImpEntity.class, EntityDataSerializers.f_135028_);
    }
}
