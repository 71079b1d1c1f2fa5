/*
 * Defines a tamable statue companion whose combat runs as a server-side, tick-driven state machine
 * built from plain timer fields, while a few flags and the current animation name sit in synced
 * entity data for the client. The damage handler feeds that machine: it counts hits, may dodge,
 * absorbs blows while blocking to build charge stacks, and turns a lethal hit into a dying phase
 * that ends in a dormant state instead of death. Each tick advances at most one active state in a
 * fixed priority, or picks a new attack when nothing is active. Attack helpers scale damage by
 * level, oath gems and charge, and award experience that raises level and stats. setAnimation
 * bumps a sequence counter so the two animation controllers can restart the same clip, and save
 * and load carry most of this state across reloads.
 */
package net.mcreator.emberandicicle.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.item.SummonEmberStatueItem;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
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

public class EmberStatueEntity extends TamableAnimal implements GeoEntity {

	/**
	 * Synced values registered on this class; their defaults are set in m_8097_, and most have a
	 * getter and setter pair below that reads or writes the synced copy.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> IS_DORMANT = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> IS_DYING = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> IS_REVIVING = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * 0 follows the owner, 1 sits, 2 wanders; the owner cycles it by sneaking with an empty hand,
	 * and the goals and movement controller branch on it.
	 */
	public static final EntityDataAccessor<Integer> BEHAVIOR_STATE = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Incremented by every setAnimation call so the client can tell a replay of the same animation
	 * name apart from no change at all.
	 */
	public static final EntityDataAccessor<Integer> ANIM_SEQ = SynchedEntityData.m_135353_(EmberStatueEntity.class, EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the current action animation; "empty" means idle, which the dodge check, the
	 * movement controller and the procedure controller all test for.
	 */
	public String animationprocedure = "empty";

	public boolean isAttacking = false;
	public boolean isBlocking = false;
	public boolean isStunned = false;

	/**
	 * Countdown fields below are decremented once per server tick in m_8107_; a value of zero or
	 * less means the timer is idle or ready.
	 */
	public int stunTimer = 0;
	public int attackTimer = 0;
	public int leapCooldown = 0;
	public int blockCooldown = 0;

	/**
	 * Ranges from 0 to 10; raised by each fully absorbed block, adds 10% damage per stack, and is
	 * cleared whenever an attack connects or a block is broken.
	 */
	public int effigyChargeStacks = 0;
	/**
	 * Direct hits taken while not blocking, dodging or dashing; cleared once hitDecayTimer runs
	 * out, and three or more push the statue into a defensive block.
	 */
	public int recentHits = 0;
	public int hitDecayTimer = 0;

	public boolean isDashing = false;
	public int dashTimer = 0;

	public boolean isDodging = false;
	public int dodgeTimer = 0;

	/**
	 * 0 means no block sequence, 1 raising the guard for 10 ticks, 2 holding it for 60 ticks with
	 * isBlocking set, 3 lowering it for 20 ticks.
	 */
	public int blockPhase = 0;
	public int blockTimer = 0;
	public int comboTimer = 0;

	/**
	 * While above zero every incoming damage call is ignored; attacks and dashes set it to 5 ticks
	 * when they start.
	 */
	public int attackInvulnTimer = 0;

	public int dyingTimer = 0;
	public int revivingTimer = 0;

	/**
	 * Level runs 0 to 3; statueExp is cumulative damage dealt and is compared against fixed totals
	 * in addStatueExp.
	 */
	public int statueLevel = 0;
	public float statueExp = 0.0F;

	/**
	 * Client-side memory of the procedure controller, used to detect a changed animation name or
	 * sequence number.
	 */
	private int lastSeq = -1;
	String prevAnim = "empty";

	/**
	 * Used when the client builds the entity from the spawn packet returned by m_5654_.
	 */
	public EmberStatueEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.EMBER_STATUE.get(), world);
	}

	public EmberStatueEntity(EntityType<EmberStatueEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6F);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "emberstatuetexture");
		this.f_19804_.m_135372_(IS_DORMANT, false);
		this.f_19804_.m_135372_(IS_DYING, false);
		this.f_19804_.m_135372_(IS_REVIVING, false);
		this.f_19804_.m_135372_(BEHAVIOR_STATE, 0);
		this.f_19804_.m_135372_(ANIM_SEQ, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public void setDormant(boolean val) {
		this.f_19804_.m_135381_(IS_DORMANT, val);
	}

	public boolean isDormant() {
		return this.f_19804_.m_135370_(IS_DORMANT);
	}

	public void setDying(boolean val) {
		this.f_19804_.m_135381_(IS_DYING, val);
	}

	public boolean isDying() {
		return this.f_19804_.m_135370_(IS_DYING);
	}

	public void setReviving(boolean val) {
		this.f_19804_.m_135381_(IS_REVIVING, val);
	}

	public boolean isReviving() {
		return this.f_19804_.m_135370_(IS_REVIVING);
	}

	public void setBehaviorState(int state) {
		this.f_19804_.m_135381_(BEHAVIOR_STATE, state);
	}

	public int getBehaviorState() {
		return this.f_19804_.m_135370_(BEHAVIOR_STATE);
	}

	/**
	 * Treats the owner, any other Ember Statue, and any ownable entity whose owner id equals this
	 * one's as friendly; the damage handler, dash and melee helper all skip such entities.
	 */
	public boolean isAlliedPet(Entity entity) {
		if (entity == null)
			return false;

		if (entity == this.m_269323_())
			return true;

		if (entity instanceof EmberStatueEntity)
			return true;

		if (this.m_21805_() != null && entity instanceof OwnableEntity ownable) {
			if (this.m_21805_().equals(ownable.m_21805_())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Rebuilds the slab item from the "EquippedOathSlab" tag in persistent data and counts slots
	 * holding an item whose registry path equals targetGemId; returns 0 when no slab is stored or
	 * the stack exposes no item handler.
	 */
	public int getOathGemCount(String targetGemId) {
		CompoundTag data = this.getPersistentData();
		if (data.m_128441_("EquippedOathSlab")) {
			CompoundTag slabNbt = data.m_128469_("EquippedOathSlab");
			ItemStack slab = ItemStack.m_41712_(slabNbt);
			AtomicInteger count = new AtomicInteger(0);
			slab.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
				IItemHandler handler = (IItemHandler) itemHandler;
				for (int i = 0; i < handler.getSlots(); i++) {
					ItemStack slotItem = handler.getStackInSlot(i);
					// Counts slots, not items, so a slot holding a stack of three gems adds one;
					// only the path is compared, so the namespace is ignored.
					if (!slotItem.m_41619_() && ForgeRegistries.ITEMS.getKey(slotItem.m_41720_()).m_135815_().equals(targetGemId)) {
						count.getAndIncrement();
					}
				}
			});
			return count.get();
		}
		return 0;
	}

	/**
	 * Gains stop once level 3 is reached; each call raises at most one level, and any experience
	 * beyond a threshold carries toward the next one.
	 */
	public void addStatueExp(float damageDealt) {
		if (this.statueLevel >= 3)
			return;

		this.statueExp += damageDealt;

		boolean leveledUp = false;
		// Thresholds are cumulative totals: 150 for level 1, 600 for level 2, 1200 for level 3;
		// e.g. at level 0 with 140 exp, a 14.7 hit gives 154.7 and reaches level 1.
		if (this.statueLevel == 0 && this.statueExp >= 150.0F) {
			this.statueLevel = 1;
			leveledUp = true;
		} else if (this.statueLevel == 1 && this.statueExp >= 600.0F) {
			this.statueLevel = 2;
			leveledUp = true;
		} else if (this.statueLevel == 2 && this.statueExp >= 1200.0F) {
			this.statueLevel = 3;
			leveledUp = true;
		}

		// Stats are reapplied first, then the sound plays only on the server and the owner, if a
		// player, is told the new level.
		if (leveledUp) {
			updateStatsForLevel();
			if (!this.m_9236_().m_5776_())
				this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:emberstatuelevelup")), SoundSource.NEUTRAL, 1.0F, 1.6F);
			if (this.m_269323_() instanceof Player owner)
				owner.m_5661_(Component.m_237113_("§6⭐ Your Ember Statue has reached Level " + this.statueLevel + "! ⭐"), false);
		}
	}

	/**
	 * Maps statueLevel to base max health and armor; level 0 matches the values in
	 * createAttributes, so reloading a level-0 statue changes nothing.
	 */
	public void updateStatsForLevel() {
		double newHp = 50.0D;
		double newArmor = 3.5D;

		if (this.statueLevel == 1) {
			newHp = 60.0D;
			// Armor grows by the same ratios as attack damage: 3.5 times 1.15, 1.3 and 1.5 gives
			// about 4.025, 4.55 and 5.25.
			newArmor = 4.0249999999999995D;
		} else if (this.statueLevel == 2) {
			newHp = 80.0D;
			newArmor = 4.550D;
		} else if (this.statueLevel == 3) {
			newHp = 100.0D;
			newArmor = 5.250D;
		}

		// Only the base attribute values change here; current health is not raised along with the
		// maximum.
		this.m_21051_(Attributes.f_22276_).m_22100_(newHp);
		this.m_21051_(Attributes.f_22284_).m_22100_(newArmor);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Single busy test shared by the goals, pushing, the dodge check and attack selection; true
	 * while any action, block, combo or dying, dormant or reviving state is in progress.
	 */
	public boolean shouldNotMove() {
		return isAttacking || isBlocking || isStunned || isDashing || isDodging || blockPhase > 0 || comboTimer > 0 || isDormant() || isDying() || isReviving();
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();

		// Highest-priority goal claims the move, look and jump flags whenever the statue is busy,
		// which keeps lower goals from steering it mid-action; it stops navigation once when it
		// starts.
		this.f_21345_.m_25352_(0, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
			}
			@Override public boolean m_8036_() { return EmberStatueEntity.this.shouldNotMove(); }
			@Override public boolean m_8045_() { return EmberStatueEntity.this.shouldNotMove(); }
			@Override public void m_8056_() { EmberStatueEntity.this.m_21573_().m_26573_(); }
		});

		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));

		// Chasing targets is suppressed while busy and while sitting (behavior state 1).
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && !EmberStatueEntity.this.shouldNotMove() && EmberStatueEntity.this.getBehaviorState() != 1;
			}
		});

		// Following the owner runs only in behavior state 0, starting at 10 blocks away and
		// stopping at 2.
		this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && EmberStatueEntity.this.getBehaviorState() == 0 && !EmberStatueEntity.this.shouldNotMove();
			}
		});

		// Random strolling runs only in behavior state 2, so a following statue doesn't wander
		// off.
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && EmberStatueEntity.this.getBehaviorState() == 2 && !EmberStatueEntity.this.shouldNotMove();
			}
		});

		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));

		// Target selection prefers whatever hurt the owner, then whatever the owner attacked, then
		// whatever hurt the statue.
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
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
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggylaug"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyhurt"));
	}

	@Override
	public float m_6100_() {
		return super.m_6100_() * 1.6F;
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		// No interaction at all is possible during the dying and reviving animations.
		if (this.isDying() || this.isReviving()) {
			return InteractionResult.PASS;
		}

		// Sneaking owner with an empty hand cycles the state: e.g. 2 becomes (2 + 1) % 3 = 0, back
		// to following.
		if (player.m_6144_() && itemstack.m_41619_() && player == this.m_269323_() && !this.isDormant()) {
			int nextState = (this.getBehaviorState() + 1) % 3;
			this.setBehaviorState(nextState);

			if (nextState == 0) {
				this.m_21839_(false);
				this.m_147271_();
				player.m_5661_(Component.m_237113_("§eEmber Statue is now following you."), true);
			} else if (nextState == 1) {
				this.m_21839_(true);
				this.m_147271_();
				player.m_5661_(Component.m_237113_("§6Ember Statue is sitting still."), true);
			} else if (nextState == 2) {
				this.m_21839_(false);
				// Wander mode passes the current block and 64 to m_21446_, the same call load
				// makes when it restores state 2.
				this.m_21446_(this.m_20183_(), 64);
				player.m_5661_(Component.m_237113_("§cEmber Statue is now wandering."), true);
			}
			return InteractionResult.SUCCESS;
		}

		// The same item revives a dormant statue for its owner, or heals an active damaged one by
		// 5, consuming one item in either case.
		if (itemstack.m_41720_() == Items.f_42593_) {
			if (this.isDormant() && player == this.m_269323_()) {
				itemstack.m_41774_(1);
				// Revival sets health to 5, clears the dormant flag, and runs a 30-tick reviving
				// phase alongside a matching stun so the statue stays still until it ends.
				this.m_21153_(5.0F);
				this.setAnimation("empty");
				this.animationprocedure = "empty";
				this.setDormant(false);

				this.setReviving(true);
				this.revivingTimer = 30;
				this.isStunned = true;
				this.stunTimer = 30;

				return InteractionResult.SUCCESS;
			} else if (!this.isDormant() && this.m_21223_() < this.m_21233_()) {
				itemstack.m_41774_(1);
				this.m_5634_(5.0F);
				return InteractionResult.SUCCESS;
			}
		}

		// Owner can store the statue in an empty summon item; an item already flagged with
		// "HasStatueInside" is left untouched.
		if (itemstack.m_41720_() instanceof SummonEmberStatueItem && player == this.m_269323_() && !this.isDormant()
				&& !(itemstack.m_41782_() && itemstack.m_41783_().m_128471_("HasStatueInside"))) {
			CompoundTag nbt = itemstack.m_41784_();
			nbt.m_128379_("HasStatueInside", true);

			CompoundTag entityData = new CompoundTag();
			// The full entity data is written into the item before the entity is removed, so the
			// stored copy keeps level, exp and other saved state.
			this.m_20240_(entityData);
			nbt.m_128365_("StatueData", entityData);

			this.m_146870_();
			return InteractionResult.SUCCESS;
		}

		// The flame item applies an effect for 1200 ticks at amplifier 1 and is consumed only when
		// player.m_7500_() is false; it works only on a non-dormant statue with health above zero.
		if (itemstack.m_41720_() == EmberAndIcicleModItems.LESSERANCESTRALFLAME.get() && !this.isDormant() && this.m_21223_() > 0.0F) {
			if (!player.m_7500_()) {
				itemstack.m_41774_(1);
			}
			this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1200, 1, false, true));
			if (!this.m_9236_().m_5776_()) {
				this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.5F, 1.5F);
				((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.6, this.m_20189_(), 15, 0.3D, 0.3D, 0.3D, 0.05D);
			}
			return InteractionResult.SUCCESS;
		}

		return super.m_6071_(player, hand);
	}

	@Override
	public boolean m_6094_() {
		return !this.shouldNotMove() && super.m_6094_();
	}

	@Override
	protected void m_7324_(Entity entityIn) {
		if (!this.shouldNotMove())
			super.m_7324_(entityIn);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (this.isDormant() || this.isDying() || this.isReviving())
			return false;

		// Short window opened at the start of each attack or dash.
		if (this.attackInvulnTimer > 0)
			return false;

		Entity attacker = source.m_7639_();
		Entity directEntity = source.m_7640_();

		if (isAlliedPet(attacker))
			return false;

		// The four listed damage types never harm the statue.
		if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268722_) || source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(DamageTypes.f_268641_))
			return false;

		// Thrown potions and effect clouds are ignored as a direct source, so splash and lingering
		// damage don't apply.
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;

		// A hit counts as direct only when some entity other than the statue itself delivered it.
		boolean isDirectHit = directEntity != null && directEntity != this;
		if (!this.isBlocking && !this.isDodging && !this.isDashing && isDirectHit) {
			this.recentHits++;
			this.hitDecayTimer = 60;
		}

		// Dodging is a 20% roll, only against a living, non-allied attacker while idle with no
		// action animation playing.
		if (isDirectHit && attacker instanceof LivingEntity && !isAlliedPet(attacker) && !shouldNotMove() && this.animationprocedure.equals("empty")) {
			if (this.m_217043_().m_188501_() < 0.20F) {
				float yaw = this.m_146908_() * ((float) Math.PI / 180F);
				// Both vectors lie flat and at right angles to the facing, pointing in opposite
				// directions.
				Vec3 left = new Vec3(Math.cos(yaw), 0, Math.sin(yaw)).m_82541_();
				Vec3 right = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw)).m_82541_();

				// Each side is tested by shifting the bounding box 1.5 blocks that way and
				// checking it has no collisions; a blocked side can't be chosen.
				boolean canLeft = this.m_9236_().m_45756_(this, this.m_20191_().m_82383_(left.m_82490_(1.5)));
				boolean canRight = this.m_9236_().m_45756_(this, this.m_20191_().m_82383_(right.m_82490_(1.5)));
				if (canLeft || canRight) {
					this.isDodging = true;
					this.dodgeTimer = 2;
					this.m_21573_().m_26573_();
					this.resetAttackState();

					Vec3 dodgeDir;
					// With both sides open a coin flip picks one, otherwise the only open side is
					// used.
					if (canLeft && canRight) {
						dodgeDir = this.m_217043_().m_188499_() ? left : right;
					} else {
						dodgeDir = canLeft ? left : right;
					}
					if (!this.m_9236_().m_5776_()) {
						this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffigydodge")), SoundSource.NEUTRAL, 1.0F, 1.6F);
					}
					// Sideways push of 0.8 plus 0.15 upward, and the hit is then negated entirely.
					this.m_20256_(dodgeDir.m_82490_(0.8D).m_82520_(0, 0.15D, 0));
					return false;
				}
			}
		}

		if (this.isBlocking) {
			// Blocks absorb up to 65% of max health in one hit: at 50 max health any hit of 32.5
			// or less is fully absorbed.
			float maxAbsorption = this.m_21233_() * 0.65F;
			if (!this.m_9236_().m_5776_()) {
				this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyshield")), SoundSource.NEUTRAL, 1.0F, 1.6F);
			}

			if (amount <= maxAbsorption) {
				if (this.m_9236_() instanceof ServerLevel _level) {
					_level.m_8767_(EmberAndIcicleModParticleTypes.BLOCK_EFFIGY_PARTICLE.get(), this.m_20185_(), this.m_20186_() + 0.6, this.m_20189_(), 1, 0, 0, 0, 0);
				}

				// 10 Stacks Max Capacity
				if (this.effigyChargeStacks < 10) {
					this.effigyChargeStacks++;
				}

				// Absorbed projectiles lose their velocity, are moved far below the world and
				// removed, so they can't hit anything afterwards.
				if (source.m_7640_() instanceof Projectile projectile) {
					projectile.m_20334_(0, 0, 0);
					projectile.m_6034_(projectile.m_20185_(), -3000, projectile.m_20189_());
					projectile.m_146870_();
				}

				// Melee attackers, but not projectile shooters, are pushed 0.4 away horizontally
				// and lifted by 0.25.
				if (attacker instanceof LivingEntity livingAttacker && !(source.m_7640_() instanceof Projectile)) {
					double dx = livingAttacker.m_20185_() - this.m_20185_();
					double dz = livingAttacker.m_20189_() - this.m_20189_();
					Vec3 pushVec = new Vec3(dx, 0, dz).m_82541_().m_82490_(0.4D);
					livingAttacker.m_20256_(livingAttacker.m_20184_().m_82520_(pushVec.f_82479_, 0.25D, pushVec.f_82481_));
					livingAttacker.f_19812_ = true;
					if (livingAttacker instanceof Player _player)
						_player.f_19864_ = true;
				}
				return false;
			} else {
				// A hit above the limit breaks the guard: half the damage goes through, the block
				// ends, all charge stacks are lost and the statue is stunned for 110 ticks.
				amount *= 0.5F;
				this.isBlocking = false;
				this.blockPhase = 0;
				this.isStunned = true;
				this.stunTimer = 110;
				this.effigyChargeStacks = 0;
				this.m_21573_().m_26573_();
				this.setAnimation("statueblockbreak");
			}
		}

		// Hits that would bring health to zero or below never reach the parent, so the statue
		// doesn't die; it enters the dying phase instead, or the hit is just ignored if already
		// dying or dormant.
		if (this.m_21223_() - amount <= 0.0F) {
			if (!this.isDying() && !this.isDormant()) {
				// Health is held at 0.1 and the statue is centered on its block and stopped.
				this.m_21153_(0.1F);
				this.m_6034_(Math.floor(this.m_20185_()) + 0.5D, this.m_20186_(), Math.floor(this.m_20189_()) + 0.5D);
				this.m_20334_(0, 0, 0);
				AABB area = this.m_20191_().m_82400_(32.0D);
				// Mobs within 32 blocks that target the statue drop it as target so they stop
				// attacking.
				for (Mob mob : this.m_9236_().m_45976_(Mob.class, area)) {
					if (mob.m_5448_() == this) {
						mob.m_6710_(null);
						mob.m_6703_(null);
					}
				}
				this.setAnimation("empty");
				this.animationprocedure = "empty";

				this.setDying(true);
				// Dying lasts 40 ticks, after which m_8107_ switches the statue to dormant.
				this.dyingTimer = 40;
				this.m_6710_(null);
				this.m_21573_().m_26573_();
				this.resetAttackState();
			}
			return false;
		}

		return super.m_6469_(source, amount);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();

		if (!this.m_9236_().f_46443_ && this.m_6084_()) {
			if (attackInvulnTimer > 0)
				attackInvulnTimer--;
			if (leapCooldown > 0)
				leapCooldown--;
			if (blockCooldown > 0)
				blockCooldown--;

			// recentHits resets once 60 ticks pass without a counted direct hit.
			if (hitDecayTimer > 0) {
				hitDecayTimer--;
			} else {
				recentHits = 0;
			}

			// Full charge is shown by particles every fifth tick.
			if (effigyChargeStacks >= 10 && this.f_19797_ % 5 == 0) {
				if (this.m_9236_() instanceof ServerLevel _level) {
					_level.m_8767_(EmberAndIcicleModParticleTypes.EMBERCHARGEEFFIFY.get(), this.m_20185_(), this.m_20186_() + 0.6, this.m_20189_(), 2, 0.4D, 0.4D, 0.4D, 0.02D);
				}
			}

			// Dying keeps vertical motion only, so the statue can still fall, and keeps clearing
			// mobs within 16 blocks that target it.
			if (this.isDying()) {
				dyingTimer--;
				this.m_21573_().m_26573_();
				this.m_20334_(0, this.m_20184_().f_82480_, 0);

				AABB area = this.m_20191_().m_82400_(16.0D);
				for (Mob mob : this.m_9236_().m_45976_(Mob.class, area)) {
					if (mob.m_5448_() == this) {
						mob.m_6710_(null);
						mob.m_6703_(null);
					}
				}

				// End of dying: the statue turns dormant and the owner gets a defeat message.
				if (dyingTimer <= 0) {
					this.setDying(false);
					this.setDormant(true);
					if (this.m_269323_() instanceof Player ownerPlayer) {
						ownerPlayer.m_5661_(Component.m_237113_("The Ember Statue of " + ownerPlayer.m_6302_() + " has been defeated!"), false);
					}
				}
				return;
			}

			// Reviving counts down 30 ticks with horizontal motion cancelled; clearing the flag
			// lets normal behavior resume next tick.
			if (this.isReviving()) {
				revivingTimer--;
				this.m_21573_().m_26573_();
				this.m_20334_(0, this.m_20184_().f_82480_, 0);

				if (revivingTimer <= 0) {
					this.setReviving(false);
				}
				return;
			}

			// Dormant has no timer; it ends only through the revive item in the interaction
			// handler.
			if (this.isDormant()) {
				this.m_21573_().m_26573_();
				this.m_20334_(0, this.m_20184_().f_82480_, 0);

				AABB area = this.m_20191_().m_82400_(16.0D);
				for (Mob mob : this.m_9236_().m_45976_(Mob.class, area)) {
					if (mob.m_5448_() == this) {
						mob.m_6710_(null);
						mob.m_6703_(null);
					}
				}
				return;
			}

			// Dodge lasts 2 ticks, holding navigation stopped while the push velocity carries the
			// statue.
			if (this.isDodging) {
				dodgeTimer--;
				this.m_21573_().m_26573_();
				if (dodgeTimer <= 0)
					this.isDodging = false;
				return;
			}

			// For each of its 20 ticks the dash damages every non-allied living entity within 1.2
			// blocks of the bounding box.
			if (this.isDashing) {
				dashTimer--;
				this.m_21573_().m_26573_();

				boolean hitSuccess = false;
				float dashBaseDamage = 10.0F;

				// Calculate Scaling using same balancing rules
				float damageMult = 0.70F;
				// Level multipliers are 0.70 scaled by 1.15, 1.3 and 1.5, the same ratios as
				// armor.
				if (this.statueLevel == 1) damageMult = 0.805F;
				else if (this.statueLevel == 2) damageMult = 0.910F;
				else if (this.statueLevel == 3) damageMult = 1.050F;

				// Each slotted wrath gem adds 3%, e.g. two gems give 1.06.
				float damageMultFromGems = 1.0F + (getOathGemCount("gemof_wrath") * 0.03F);

				// Example: level 0 gives 10 times 0.70 = 7; 5 stacks make 7 times 1.5 = 10.5; two
				// wrath gems then give about 11.13.
				float scaledBase = dashBaseDamage * damageMult;
				// Apply charge damage multiplier
				float finalDamage = scaledBase * (1.0F + (effigyChargeStacks * 0.1F)) * damageMultFromGems;

				List<Entity> hitEntities = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82400_(1.2D));
				for (Entity hitEntity : hitEntities) {
					if (hitEntity != this && hitEntity instanceof LivingEntity && !isAlliedPet(hitEntity)) {
						// Effects, knockback and experience apply only when the damage call
						// reports success.
						if (hitEntity.m_6469_(this.m_269291_().m_269333_(this), finalDamage)) {
							hitEntity.m_20254_(5);

							if (effigyChargeStacks >= 10) {
								((LivingEntity) hitEntity).m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), 120, 0, false, true));
							}

							Vec3 knockback = hitEntity.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.8D);
							hitEntity.m_20256_(hitEntity.m_20184_().m_82520_(knockback.f_82479_, 0.2D, knockback.f_82481_));
							this.addStatueExp(finalDamage);
							hitSuccess = true;
						}
					}
				}

				// Any successful dash hit spends all stacks, so the bonus applies to every entity
				// hit on that tick and then resets.
				if (hitSuccess) {
					this.effigyChargeStacks = 0;
				}

				// resetAttackState at the end also sets a fresh attackTimer before the next
				// choice.
				if (dashTimer <= 0) {
					this.isDashing = false;
					this.resetAttackState();
				}
				return;
			}

			// Stuns come from a block break (110 ticks) or revival (30 ticks); the end resets
			// attack state.
			if (this.isStunned) {
				stunTimer--;
				this.m_21573_().m_26573_();
				if (stunTimer <= 0) {
					this.isStunned = false;
					this.resetAttackState();
				}
				return;
			}

			// Combo attacks key their sound and hit moments to exact comboTimer values, counted
			// after the decrement on each tick.
			if (this.comboTimer > 0) {
				comboTimer--;
				this.m_21573_().m_26573_();

				LivingEntity target = this.m_5448_();
				if (target != null && target.m_6084_()) {

					// Turns to face the target only until the timer reaches 20, so the final swing
					// commits to the last aimed direction.
					if (this.comboTimer > 20) {
						double dX = target.m_20185_() - this.m_20185_();
						double dZ = target.m_20189_() - this.m_20189_();
						// Converts the offset to a yaw where 0 faces +Z: a target straight along
						// +Z gives atan2 of 90 degrees minus 90, so 0.
						float yaw = (float) (Math.atan2(dZ, dX) * (180D / Math.PI)) - 90.0F;
						this.m_146922_(yaw);
						this.f_20883_ = yaw;
						this.f_20885_ = yaw;
					}

					// Started with comboTimer 60, this swings three times at 30, 25 and 20; the
					// last swing is stronger and wider.
					if (this.animationprocedure.equals("statueatk2")) {
						if (comboTimer == 30)
							procesarGolpeMelee(target, 10.0F, 5, 0.1D, 3.0D);
						if (comboTimer == 25)
							procesarGolpeMelee(target, 10.0F, 5, 0.1D, 3.0D);
						if (comboTimer == 20)
							procesarGolpeMelee(target, 14.0F, 5, 0.3D, 3.5D);
					} else if (this.animationprocedure.equals("statueatk1")) {
						// Started with comboTimer 30, the slash sound plays at 27 and the single
						// hit lands at 20.
						if (comboTimer == 27 && !this.m_9236_().m_5776_() && !this.isDormant() && !this.isDying())
							this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyslash1")), SoundSource.NEUTRAL, 3.0F, 1.6F);
						if (comboTimer == 20 && !this.isDormant() && !this.isDying())
							procesarGolpeMelee(target, 12.0F, 8, 0.1D, 2.5D);
					} else if (this.animationprocedure.equals("statueblockatk")) {
						// Started with comboTimer 60 and isBlocking set, the guard drops at 50,
						// the sound plays at 40 and the hit lands at 33.
						if (comboTimer == 50)
							this.isBlocking = false;
						if (comboTimer == 40 && !this.m_9236_().m_5776_() && !this.isDormant() && !this.isDying())
							this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyslash2")), SoundSource.NEUTRAL, 3.0F, 1.6F);
						if (comboTimer == 33 && !this.isDormant() && !this.isDying())
							procesarGolpeMelee(target, 16.0F, 10, 0.3D, 3.5D);
					}
				}

				if (comboTimer <= 0) {
					this.resetAttackState();
				}
				return;
			}

			// Block sequence: 10 ticks raising, 60 holding with isBlocking set, then 20 lowering,
			// with the guard dropped halfway at 10 ticks left.
			if (this.blockPhase > 0) {
				blockTimer--;
				this.m_21573_().m_26573_();
				if (blockPhase == 1 && blockTimer <= 0) {
					blockPhase = 2;
					blockTimer = 60;
					this.isBlocking = true;
					this.setAnimation("statueblockloop");
				} else if (blockPhase == 2 && blockTimer <= 0) {
					blockPhase = 3;
					blockTimer = 20;
					this.setAnimation("statueblockend");
				} else if (blockPhase == 3) {
					if (blockTimer == 10)
						this.isBlocking = false;
					if (blockTimer <= 0) {
						blockPhase = 0;
						this.resetAttackState();
					}
				}
				return;
			}

			if (attackTimer > 0)
				attackTimer--;
			// Attack selection runs only with a living target, the attack timer spent and the
			// statue not busy.
			LivingEntity target = this.m_5448_();

			if (target != null && target.m_6084_()) {
				if (attackTimer <= 0 && !shouldNotMove()) {

					boolean incomingProjectile = false;
					List<Projectile> projectiles = this.m_9236_().m_45976_(Projectile.class, this.m_20191_().m_82400_(8.0D));
					for (Projectile proj : projectiles) {
						// A projectile counts as incoming when it isn't owned by the statue or its
						// owner and its squared speed exceeds 0.5, i.e. faster than about 0.71
						// blocks per tick.
						if (proj.m_19749_() != this && proj.m_19749_() != this.m_269323_() && proj.m_20184_().m_82556_() > 0.5D) {
							incomingProjectile = true;
							break;
						}
					}

					// Choices: 1 slash, 2 block sequence, 3 block attack, 4 three-hit attack; 0
					// means nothing chosen; the checks below are tried in order.
					double distanceToTarget = this.m_20270_(target);
					int attackChoice = 0;
					boolean hasDashed = false;

					float hpPct = this.m_21223_() / this.m_21233_();
					float speedMult = 1.0F + (getOathGemCount("gemof_lightness") * 0.03F);
					// Block chance rises as health falls: at full health 1.3 minus 1.0 gives 0.3,
					// at half health 0.8, and at 30% health or less the block is certain.
					float blockChance = 1.3F - hpPct;

					// Force Blast (4) if reached MAX 10 Stacks
					if (this.effigyChargeStacks >= 10 && distanceToTarget <= 4.0D) {
						attackChoice = 4;
						this.recentHits = 0;
					} else if (incomingProjectile && this.blockCooldown <= 0 && this.m_217043_().m_188501_() < blockChance) {
						attackChoice = 2;
					} else if (this.recentHits >= 3 && this.blockCooldown <= 0 && distanceToTarget <= 4.0D) {
						attackChoice = 2;
						this.recentHits = 0;
					} else if (distanceToTarget <= 3.5D) {
						float rand = this.m_217043_().m_188501_();
						if (rand < 0.65F)
							attackChoice = 1;
						else if (rand < 0.90F)
							attackChoice = 4;
						else
							attackChoice = this.blockCooldown <= 0 ? 3 : 1;
					} else if (distanceToTarget > 3.5D && distanceToTarget < 12.0D) {
						// At mid range and on the ground, an 80% roll leaps toward the target
						// unless sitting or the leap cooldown runs.
						if (this.getBehaviorState() != 1 && this.m_20096_() && this.leapCooldown <= 0 && this.m_217043_().m_188501_() < 0.80F) {
							Vec3 toTarget = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
							this.m_20256_(new Vec3(toTarget.f_82479_ * 1.95D, 0.25D, toTarget.f_82481_ * 1.95D));
							// Lightness gems shorten cooldowns: two gems give 1.06, so the leap
							// cooldown becomes 169 ticks and the attack timer 14; the Math.max
							// keeps each at least 1.
							this.leapCooldown = Math.max(1, (int) (180 / speedMult));
							this.attackTimer = Math.max(1, (int) (15 / speedMult));

							this.isDashing = true;
							this.dashTimer = 20;
							this.attackInvulnTimer = 5;
							this.setAnimation("dash");

							this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffigydash")), SoundSource.NEUTRAL, 2.0F, 1.6F);
							hasDashed = true;
						}
					}

					// A leap already set its own state, so no attack starts on the same tick.
					if (attackChoice != 0 && !hasDashed) {
						this.isAttacking = true;
						switch (attackChoice) {
							case 1:
								this.attackInvulnTimer = 5;
								this.setAnimation("statueatk1");
								this.m_21573_().m_26573_();
								this.comboTimer = 30;
								break;
							// Blocking starts false; phase 2 turns it on once the 10-tick raise
							// ends.
							case 2:
								this.isBlocking = false;
								this.blockPhase = 1;
								this.blockTimer = 10;
								this.blockCooldown = 100;
								this.m_21573_().m_26573_();
								this.setAnimation("statueblockstart");
								break;
							case 3:
								this.attackInvulnTimer = 5;
								this.setAnimation("statueblockatk");
								this.isBlocking = true;
								this.blockCooldown = 100;
								this.m_21573_().m_26573_();
								this.comboTimer = 60;
								break;
							case 4:
								this.attackInvulnTimer = 5;
								this.m_21573_().m_26573_();
								this.setAnimation("statueatk2");
								this.comboTimer = 60;
								break;
						}
					} else if (!hasDashed) {
						// When nothing was chosen, selection retries after about 10 ticks,
						// shortened by lightness gems.
						this.attackTimer = Math.max(1, (int) (10 / speedMult));
					}
				}
			}
		}
	}

	private void procesarGolpeMelee(Entity mainTarget, float baseDamage, int fireSeconds, double knockbackMultiplier, double range) {
		// Hits every non-allied living entity in a cube around the statue that lies roughly in
		// front of it, using the same level, gem and charge scaling as the dash.
		Vec3 lookVec = this.m_20154_();
		Vec3 center = this.m_20182_();

		// Calculate Scaling using base rules
		float damageMult = 0.70F;
		if (this.statueLevel == 1) damageMult = 0.805F;
		else if (this.statueLevel == 2) damageMult = 0.910F;
		else if (this.statueLevel == 3) damageMult = 1.050F;

		float damageMultFromGems = 1.0F + (getOathGemCount("gemof_wrath") * 0.03F);

		float scaledBase = baseDamage * damageMult;
		// Include the charge stack multiplier
		float finalDamage = scaledBase * (1.0F + (effigyChargeStacks * 0.1F)) * damageMultFromGems;

		boolean hitSuccess = false;
		// The box extends range in every axis from the statue's position, so a cube's corners
		// reach farther than range.
		List<Entity> entitiesFound = this.m_9236_().m_6443_(Entity.class, new AABB(center, center).m_82400_(range), e -> true).stream().toList();

		for (Entity hitEntity : entitiesFound) {
			if (hitEntity != this && hitEntity instanceof LivingEntity && !isAlliedPet(hitEntity)) {
				Vec3 toVictim = hitEntity.m_20182_().m_82546_(center).m_82541_();
				// A dot product above -0.1 accepts victims up to about 96 degrees from the facing,
				// a bit over a half circle in front.
				if (lookVec.m_82526_(toVictim) > -0.1) {
					// Damage is dealt regardless of the call's result, and knockback, fire,
					// effects and experience follow in every case.
					hitEntity.m_6469_(this.m_269291_().m_269333_(this), finalDamage);

					// Knockback uses the raw offset, so farther victims fly harder: 3 blocks away
					// with multiplier 0.3 gives 0.9 horizontally.
					hitEntity.m_20256_(new Vec3((hitEntity.m_20185_() - this.m_20185_()) * knockbackMultiplier, 0.2D, (hitEntity.m_20189_() - this.m_20189_()) * knockbackMultiplier));

					hitEntity.m_20254_(fireSeconds);

					if (hitEntity instanceof Player _player && _player.m_21254_())
						_player.m_36384_(true);

					if (effigyChargeStacks >= 10) {
						((LivingEntity) hitEntity).m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), 120, 0, false, true));
					}

					hitSuccess = true;
					this.addStatueExp(finalDamage);
				}
			}
		}

		// Any hit spends all charge stacks, after every victim in the swing received the boosted
		// damage.
		if (hitSuccess) {
			this.effigyChargeStacks = 0;
		}
	}

	private void resetAttackState() {
		// Returns to idle only for a living statue: clears action flags and the combo, sets the
		// animation to "empty" and waits about 20 ticks before the next choice.
		if (this.m_6084_()) {
			this.isAttacking = false;
			this.isBlocking = false;
			this.blockPhase = 0;
			this.comboTimer = 0;
			float speedMult = 1.0F + (getOathGemCount("gemof_lightness") * 0.03F);
			// Example: with two lightness gems 20 divided by 1.06 is 18.87, truncated to 18.
			this.attackTimer = Math.max(1, (int) (20 / speedMult));
			this.setAnimation("empty");
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128379_("IsDormant", this.isDormant());
		compound.m_128379_("IsDying", this.isDying());
		compound.m_128379_("IsReviving", this.isReviving());
		compound.m_128405_("DyingTimer", this.dyingTimer);
		compound.m_128405_("RevivingTimer", this.revivingTimer);
		compound.m_128405_("BehaviorState", this.getBehaviorState());
		compound.m_128405_("ChargeStacks", this.effigyChargeStacks);
		compound.m_128379_("IsStunned", this.isStunned);
		compound.m_128405_("BlockPhase", this.blockPhase);
		compound.m_128405_("LeapCooldown", this.leapCooldown);
		compound.m_128405_("BlockCooldown", this.blockCooldown);
		compound.m_128405_("StatueLevel", this.statueLevel);
		compound.m_128350_("StatueExp", this.statueExp);
		compound.m_128379_("IsDashing", this.isDashing);
		compound.m_128405_("DashTimer", this.dashTimer);
		compound.m_128379_("IsDodging", this.isDodging);
		compound.m_128405_("RecentHits", this.recentHits);
		compound.m_128405_("HitDecayTimer", this.hitDecayTimer);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("IsDormant"))
			this.setDormant(compound.m_128471_("IsDormant"));
		if (compound.m_128441_("IsDying"))
			this.setDying(compound.m_128471_("IsDying"));
		if (compound.m_128441_("IsReviving"))
			this.setReviving(compound.m_128471_("IsReviving"));
		if (compound.m_128441_("DyingTimer"))
			this.dyingTimer = compound.m_128451_("DyingTimer");
		if (compound.m_128441_("RevivingTimer"))
			this.revivingTimer = compound.m_128451_("RevivingTimer");
		if (compound.m_128441_("BehaviorState")) {
			this.setBehaviorState(compound.m_128451_("BehaviorState"));
			// Sitting and the wander home point are rebuilt from the stored state rather than
			// stored separately.
			if (this.getBehaviorState() == 1) this.m_21839_(true);
			else if (this.getBehaviorState() == 2) this.m_21446_(this.m_20183_(), 64);
		}
		if (compound.m_128441_("ChargeStacks"))
			this.effigyChargeStacks = compound.m_128451_("ChargeStacks");
		if (compound.m_128441_("IsStunned"))
			this.isStunned = compound.m_128471_("IsStunned");
		if (compound.m_128441_("BlockPhase"))
			this.blockPhase = compound.m_128451_("BlockPhase");
		if (compound.m_128441_("LeapCooldown"))
			this.leapCooldown = compound.m_128451_("LeapCooldown");
		if (compound.m_128441_("BlockCooldown"))
			this.blockCooldown = compound.m_128451_("BlockCooldown");
		if (compound.m_128441_("StatueLevel"))
			this.statueLevel = compound.m_128451_("StatueLevel");
		if (compound.m_128441_("StatueExp"))
			this.statueExp = compound.m_128457_("StatueExp");
		if (compound.m_128441_("IsDashing"))
			this.isDashing = compound.m_128471_("IsDashing");
		if (compound.m_128441_("DashTimer"))
			this.dashTimer = compound.m_128451_("DashTimer");
		if (compound.m_128441_("IsDodging"))
			this.isDodging = compound.m_128471_("IsDodging");
		if (compound.m_128441_("RecentHits"))
			this.recentHits = compound.m_128451_("RecentHits");
		if (compound.m_128441_("HitDecayTimer"))
			this.hitDecayTimer = compound.m_128451_("HitDecayTimer");
		// Max health and armor are derived from statueLevel, so they are reapplied after the level
		// is read.
		updateStatsForLevel();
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

	public static void init() {}

	public static AttributeSupplier.Builder createAttributes() {
		// Base max health 50 and armor 3.5 equal the level-0 values in updateStatsForLevel.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
		builder = builder.m_22268_(Attributes.f_22276_, 50D);
		builder = builder.m_22268_(Attributes.f_22284_, 3.5D);
		builder = builder.m_22268_(Attributes.f_22285_, 3D);
		builder = builder.m_22268_(Attributes.f_22281_, 0D);
		builder = builder.m_22268_(Attributes.f_22277_, 32D);
		builder = builder.m_22268_(Attributes.f_22278_, 1.5D);
		return builder;
	}

	/**
	 * Base-layer controller: state poses win over everything, and idle, walking or sitting plays
	 * only while no action animation is set.
	 */
	private PlayState movementPredicate(AnimationState event) {
		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		// The synced name overrides the local field unless it is still the "undefined" default.
		if (networkAnim != null && !networkAnim.equals("undefined"))
			this.animationprocedure = networkAnim;

		String anim = animationprocedure;

		// Dying holds its last frame, dormant loops, reviving holds, checked in that order.
		if (this.isDying()) return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("deadstatue"));
		if (this.isDormant()) return event.setAndContinue(RawAnimation.begin().thenLoop("deadstate"));
		if (this.isReviving()) return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("revive"));

		if (anim.equals("empty")) {
			if (this.getBehaviorState() == 1) return event.setAndContinue(RawAnimation.begin().thenLoop("sit"));
			// Idle plays only when not moving and the limb swing stays between -0.15 and 0.15,
			// otherwise walking.
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("Idlee"));
			} else {
				return event.setAndContinue(RawAnimation.begin().thenLoop("walking"));
			}
		}
		// Any action animation stops this controller so the procedure controller plays alone.
		return PlayState.STOP;
	}

	/**
	 * Action-layer controller: stops in state poses and when idle, otherwise plays the synced
	 * action animation.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (this.isDormant() || this.isDying() || this.isReviving()) return PlayState.STOP;

		String networkAnim = this.f_19804_.m_135370_(ANIMATION);
		int currentSeq = this.f_19804_.m_135370_(ANIM_SEQ);
		if (networkAnim != null && !networkAnim.equals("undefined"))
			this.animationprocedure = networkAnim;

		String anim = this.animationprocedure;
		if (anim.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// The clip restarts when the name changes or ANIM_SEQ moves, so the same attack chosen
		// twice plays again from the start.
		if (!anim.equals(prevAnim) || currentSeq != lastSeq) {
			event.getController().forceAnimationReset();
			// Names containing "loop" repeat; all others play once.
			if (anim.toLowerCase().contains("loop")) {
				event.getController().setAnimation(RawAnimation.begin().thenLoop(anim));
			} else {
				event.getController().setAnimation(RawAnimation.begin().thenPlay(anim));
			}
			prevAnim = anim;
			lastSeq = currentSeq;
		}
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Writes the synced name and the local field, then bumps the sequence so the procedure
	 * controller restarts even for a repeated name.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
		this.f_19804_.m_135381_(ANIM_SEQ, this.f_19804_.m_135370_(ANIM_SEQ) + 1);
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
