// Stand-in for Minecraft's LivingEntity (not the real game): health, attributes, effects, equipment, item use, hurt/heal/death with Forge's events, tick and travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float absorptionAmount, lastHurt;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	private Entity lastHurtMob;
	private int lastHurtMobTimestamp;
	private boolean dead, swinging;
	private int swingTime, useTicks;
	public int f_20919_;
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.m_21153_(this.m_21233_());
		this.f_20885_ = this.m_146908_();
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
				.m_22266_(ForgeMod.SWIM_SPEED.get()).m_22266_(ForgeMod.ENTITY_GRAVITY.get());
	}

	// ---- attributes and health

	public AttributeMap m_21204_() {
		return attributes;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public float m_21223_() {
		return this.f_19804_.m_135370_(DATA_HEALTH_ID);
	}

	public void m_21153_(float health) {
		this.f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_())));
	}

	public final float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return m_21223_() <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && m_21223_() > 0.0F;
	}

	public float m_6103_() {
		return absorptionAmount;
	}

	public void m_7911_(float amount) {
		absorptionAmount = Math.max(0.0F, amount);
	}

	public int m_21230_() {
		return (int) Math.floor(m_21133_(Attributes.f_22284_));
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public void m_5634_(float amount) {
		LivingHealEvent event = new LivingHealEvent(this, amount);
		amount = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
		if (amount > 0.0F && m_21223_() > 0.0F)
			m_21153_(m_21223_() + amount);
	}

	// ---- effects (their attribute modifiers are put on and taken off on the server side)

	public boolean m_7292_(MobEffectInstance effect) {
		if (!m_7301_(effect))
			return false;
		MobEffectInstance old = activeEffects.get(effect.m_19544_());
		MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, effect, null));
		if (old == null)
			activeEffects.put(effect.m_19544_(), effect);
		else if (!old.m_19558_(effect))
			return false;
		modifiers(old == null ? effect : old, true);
		return true;
	}

	/** forceAddEffect: replaces any instance of the effect. */
	public void m_147215_(MobEffectInstance effect, @Nullable Entity source) {
		if (!m_7301_(effect))
			return;
		MobEffectInstance old = activeEffects.put(effect.m_19544_(), effect);
		if (old != null)
			modifiers(old, false);
		modifiers(effect, true);
	}

	private void modifiers(MobEffectInstance effect, boolean on) {
		if (m_9236_().m_5776_())
			return;
		effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
		if (on)
			effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
	}

	/** Forge asks MobEffectEvent.Applicable: ALLOW or DENY decide, DEFAULT lets the effect on. */
	public boolean m_7301_(MobEffectInstance effect) {
		// When no listener decides, Minecraft still refuses regeneration and poison to an undead
		// MobType; this stub lets every effect on.
		MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)))
			return false;
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null)
			modifiers(removed, false);
		return removed != null;
	}

	/** Forge: removes every effect the item cures (null: every effect), unless MobEffectEvent.Remove is cancelled for it. */
	public boolean curePotionEffects(@Nullable ItemStack curativeItem) {
		if (m_9236_().m_5776_())
			return false;
		boolean any = false;
		for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext();) {
			MobEffectInstance effect = it.next();
			if ((curativeItem == null || effect.isCurativeItem(curativeItem)) && !MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) {
				modifiers(effect, false);
				it.remove();
				any = true;
			}
		}
		return any;
	}

	/** Each effect ticks; one that ran out goes (MobEffectEvent.Expired). */
	private void tickEffects() {
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values()))
			if (!effect.m_19552_(this, () -> modifiers(effect, true)) && !m_9236_().m_5776_() && activeEffects.get(effect.m_19544_()) == effect
					&& !MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, effect))) {
				activeEffects.remove(effect.m_19544_());
				modifiers(effect, false);
			}
	}

	// ---- damage

	/**
	 * Forge's order: LivingAttackEvent (cancel stops it); a raised shield facing the hit takes it (ShieldBlockEvent); within the
	 * invulnerability window (the first 10 of the 20 ticks after a hit) only what exceeds the last hit counts; then the damage is
	 * dealt, a fresh unblocked hit knocks the target away from the attacker (explosions push on their own), and at 0 health it dies.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)) || m_6673_(source) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (DamageSources.isFire(source) && m_21023_(MobEffects.f_19607_))
			return false;
		// Forge's ShieldBlockEvent can block only part of the damage; this stub ignores that
		// amount and always blocks all of it.
		boolean blocked = amount > 0.0F && blockedByShield(source) && !MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(this, source, amount));
		if (blocked) {
			m_7909_(amount);
			amount = 0.0F;
		}
		// Minecraft lets damage types tagged to bypass this cooldown through the window; here
		// every source is held to it.
		boolean fresh = f_19802_ <= 10;
		if (!fresh && amount <= lastHurt)
			return false;
		actuallyHurt(source, fresh ? amount : amount - lastHurt);
		lastHurt = amount;
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living)
			m_6703_(living);
		if (fresh) {
			f_19802_ = 20;
			if (amount > 0.0F)
				m_5834_();
			if (attacker != null && !blocked && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268565_) && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268448_))
				m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
		}
		boolean dies = m_21224_() && !totemSaves(source);
		SoundEvent sound = dies ? m_5592_() : m_7975_(source);
		if (fresh && sound != null)
			m_5496_(sound, m_6121_(), m_6100_());
		if (dies)
			m_6667_(source);
		return !blocked;
	}

	/** A totem of undying in a hand is used up instead of dying: health 1, every effect off, then regeneration, absorption and fire resistance. */
	private boolean totemSaves(DamageSource source) {
		if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_))
			return false;
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = m_21120_(hand);
			if (stack.m_41720_() == net.minecraft.world.item.Items.f_42747_) {
				stack.m_41774_(1);
				m_21153_(1.0F);
				curePotionEffects(null);
				m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
				m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
				m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
				m_9236_().m_7605_(this, (byte) 35);
				return true;
			}
		}
		return false;
	}

	/** LivingHurtEvent, armor (unless the type bypasses it), Resistance (20% a level), protection enchantments, absorption, LivingDamageEvent, health. */
	private void actuallyHurt(DamageSource source, float amount) {
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		amount = MinecraftForge.EVENT_BUS.post(hurt) ? 0.0F : hurt.getAmount();
		if (amount <= 0.0F)
			return;
		// Minecraft also wears down the armor and lets damage-type tags skip Resistance and
		// protection enchantments; here armor never wears and only this armor step can be skipped.
		if (!source.m_269533_(DamageTypeTags.f_268490_))
			amount = CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_));
		MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
		if (resistance != null)
			amount *= Math.max(0.0F, 1.0F - 0.2F * (resistance.m_19564_() + 1));
		int protection = EnchantmentHelper.m_44856_(m_6168_(), source);
		if (protection > 0)
			amount = CombatRules.m_19269_(amount, protection);
		float absorbed = Math.min(amount, m_6103_());
		m_7911_(m_6103_() - absorbed);
		LivingDamageEvent damage = new LivingDamageEvent(this, source, amount - absorbed);
		amount = MinecraftForge.EVENT_BUS.post(damage) ? 0.0F : damage.getAmount();
		if (amount != 0.0F)
			m_21153_(m_21223_() - amount);
	}

	/** A raised shield blocks a hit whose source lies in front of the holder. */
	private boolean blockedByShield(DamageSource source) {
		Vec3 from = source.m_7270_();
		if (!m_21254_() || from == null)
			return false;
		Vec3 look = m_20171_(0.0F, f_20885_);
		return (from.f_82479_ - m_20185_()) * look.f_82479_ + (from.f_82481_ - m_20189_()) * look.f_82481_ > 0.0;
	}

	/** Damage a raised shield took (the player's shield wears). */
	protected void m_7909_(float damage) {
	}

	/** Pushes away from the point (x, z) points to, by the strength less the knockback resistance. */
	public void m_147240_(double strength, double x, double z) {
		// Forge posts LivingKnockBackEvent first, and Minecraft halves the old horizontal motion
		// and lifts an entity on the ground; this stub posts nothing, keeps the old motion and
		// adds only the horizontal push.
		strength *= 1.0 - m_21133_(Attributes.f_22278_);
		Vec3 push = new Vec3(-x, 0.0, -z).m_82541_().m_82490_(strength);
		if (strength <= 0.0 || push.m_82556_() == 0.0)
			return;
		f_19812_ = true;
		m_20256_(m_20184_().m_82549_(push));
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || m_213877_() || dead)
			return;
		dead = true;
		if (!m_9236_().m_5776_()) {
			// Minecraft drops death loot with the real looting level, the loot table and Forge's
			// LivingDropsEvent; here looting is always 0 and neither table nor event is used.
			m_7472_(source, 0, source.m_7639_() instanceof Player);
			m_21226_();
		}
		m_20124_(Pose.DYING);
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	/** No experience orbs exist in the stand-in, so nothing is dropped. */
	protected void m_21226_() {
	}

	/** A dead entity goes after 20 ticks. */
	protected void m_6153_() {
		if (++f_20919_ >= 20 && !m_9236_().m_5776_())
			m_142687_(RemovalReason.KILLED);
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return null;
	}

	protected float m_6121_() {
		return 1.0F;
	}

	public float m_6100_() {
		// Minecraft takes the difference of two random floats, peaked in the middle, and adds half
		// for a baby; this stub spreads the pitch evenly over 0.9 to 1.1.
		return 1.0F + (m_217043_().m_188501_() - 0.5F) * 0.2F;
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(@Nullable LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = f_19797_;
	}

	@Nullable
	public LivingEntity m_21214_() {
		return lastHurtMob instanceof LivingEntity living ? living : null;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	public boolean m_6779_(LivingEntity target) {
		// Minecraft also refuses a player target on Peaceful difficulty; this stub never checks
		// difficulty.
		return target.m_6084_() && !target.m_20147_() && !target.m_5833_();
	}

	public void m_21335_(Entity target) {
		lastHurtMob = target;
		lastHurtMobTimestamp = f_19797_;
	}

	public boolean m_7327_(Entity target) {
		m_21335_(target);
		return false;
	}

	/** Forge posts LivingFallEvent; the damage is the distance past three blocks, times the multiplier. */
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		// Unlike Minecraft, Jump Boost does not shorten the fall here and no fall sounds play.
		int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
		if (damage <= 0)
			return false;
		m_6469_(source, damage);
		return true;
	}

	/** onClimbable: no block in the stand-in is climbable. */
	public boolean m_6147_() {
		return false;
	}

	/** Whether no block stands between the eyes of the two. */
	public boolean m_142582_(Entity other) {
		// Minecraft also answers false beyond 128 blocks between the eyes; this stub traces any
		// distance.
		return other.m_9236_() == m_9236_() && m_9236_().m_45547_(new ClipContext(m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
	}

	// ---- equipment

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public Iterable<ItemStack> m_6168_() {
		return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
	}

	/** getHandSlots: the main hand and off hand stacks (the armor is m_6168_). */
	public Iterable<ItemStack> m_6167_() {
		return List.of(m_21205_(), m_21206_());
	}

	private static EquipmentSlot slot(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(slot(hand));
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(slot(hand), stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public static EquipmentSlot m_147233_(ItemStack stack) {
		if (stack.m_41720_() instanceof ArmorItem armor)
			return armor.m_40402_();
		return stack.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
	}

	/** Tells watching clients the item in the slot broke (an animation only; nothing to do here). */
	public void m_21166_(EquipmentSlot slot) {
	}

	public void m_21190_(InteractionHand hand) {
		m_21166_(slot(hand));
	}

	/** swing: the arm swings for 6 ticks. */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		// Minecraft first asks the held item's Forge swing hook, keeps a swing still in its first
		// half, and times it by Haste and Mining Fatigue; this stub always restarts a fixed swing.
		swinging = true;
		swingTime = 0;
	}

	public void m_6674_(InteractionHand hand) {
		m_21011_(hand, false);
	}

	protected void m_21203_() {
		if (swinging && ++swingTime >= 6)
			swinging = false;
	}

	// ---- item use (Forge posts LivingEntityUseItemEvent.Start/Tick/Stop/Finish)

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_())
			return;
		LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41720_().m_8105_(stack));
		int duration = MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
		if (duration <= 0)
			return;
		f_20935_ = stack;
		useTicks = duration;
		usedHand = hand;
	}

	public ItemStack m_21211_() {
		return f_20935_;
	}

	public boolean m_6117_() {
		return !f_20935_.m_41619_();
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	public int m_21252_() {
		return m_6117_() ? f_20935_.m_41720_().m_8105_(f_20935_) - useTicks : 0;
	}

	/** isBlocking: holding up an item whose use is blocking (a shield). */
	public boolean m_21254_() {
		// Minecraft counts the shield as raised only after 5 ticks of use; here it blocks from the
		// first tick.
		return m_6117_() && f_20935_.m_41720_().m_6164_(f_20935_) == UseAnim.BLOCK;
	}

	/** One tick of use: stops if the hand no longer holds the item; the item's onUseTick; finishes when the ticks run out. */
	private void tickUsingItem() {
		if (!m_6117_())
			return;
		if (m_21120_(usedHand).m_41720_() != f_20935_.m_41720_()) {
			m_5810_();
			return;
		}
		f_20935_ = m_21120_(usedHand);
		LivingEntityUseItemEvent.Tick event = new LivingEntityUseItemEvent.Tick(this, f_20935_, useTicks);
		useTicks = MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
		if (useTicks > 0)
			f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, useTicks);
		// Minecraft leaves items that act on release to be finished on release and plays eating or
		// drinking effects; this stub finishes any item whose ticks run out, without effects.
		if (--useTicks == 0 && !m_9236_().m_5776_()) {
			ItemStack copy = f_20935_.m_41777_();
			LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, copy, useTicks, f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this));
			MinecraftForge.EVENT_BUS.post(finish);
			if (finish.getResultStack() != f_20935_)
				m_21008_(usedHand, finish.getResultStack());
			m_5810_();
		}
	}

	public void m_21253_() {
		if (m_6117_() && !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, f_20935_, useTicks)))
			f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, useTicks);
		m_5810_();
	}

	public void m_5810_() {
		f_20935_ = ItemStack.f_41583_;
		useTicks = 0;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	// ---- ticking and movement

	/** Forge posts LivingTickEvent first; cancelling it skips the whole tick. */
	@Override
	public void m_8119_() {
		boolean outer = beginTick();
		if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
			super.m_8119_();
			tickUsingItem();
			m_8107_();
		}
		endTick(outer);
	}

	/** A hit is remembered for 100 ticks; a dead entity counts down to removal; effects tick. */
	@Override
	public void m_6075_() {
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		// Minecraft's living base tick also deals suffocation inside blocks and runs the air
		// supply and drowning; this stub does neither.
		super.m_6075_();
		if (f_19802_ > 0)
			--f_19802_;
		if (m_21224_())
			m_6153_();
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100))
			m_6703_(null);
		tickEffects();
	}

	/** aiStep: the server AI (goals, navigation, controls) while alive, then travel and pushing. */
	public void m_8107_() {
		if (!m_21224_() && !m_9236_().m_5776_())
			m_6140_();
		m_7023_(Vec3.f_82478_);
		m_6138_();
	}

	protected void m_6140_() {
	}

	/**
	 * travel: moves by the motion (the stand-in's walking sets the motion directly, see MoveControl, so the input is not used);
	 * then gravity (Forge's gravity attribute) pulls down and drag takes a tenth of the motion (half of the sliding on the ground).
	 * Players are moved by their client, not here.
	 */
	public void m_7023_(Vec3 input) {
		if (m_9236_().m_5776_() || this instanceof Player)
			return;
		m_6478_(MoverType.SELF, m_20184_());
		Vec3 motion = m_20184_();
		double slide = m_20096_() ? 0.5 : 0.9;
		// Minecraft drags by 0.91 across and 0.98 down in air, uses block friction on the ground,
		// slows in fluids and lowers gravity under Slow Falling; none of that applies here.
		m_20334_(motion.f_82479_ * slide, 0.9 * (m_20068_() ? motion.f_82480_ : motion.f_82480_ - m_21133_(ForgeMod.ENTITY_GRAVITY.get())), motion.f_82481_ * slide);
	}

	protected void m_6138_() {
		if (m_9236_().m_5776_())
			return;
		// Minecraft also hurts an entity crowded past the maxEntityCramming game rule; this stub
		// only pushes.
		for (Entity other : m_9236_().m_45933_(this, m_20191_()))
			if (other.m_6094_())
				m_7324_(other);
	}

	protected void m_7324_(Entity other) {
		other.m_7334_(this);
	}

	@Override
	public boolean m_6094_() {
		return m_6084_() && !m_5833_();
	}

	/** isPickable: living entities can be hit (by projectiles, the crosshair) until removed. */
	@Override
	public boolean m_6087_() {
		return !m_213877_();
	}

	// ---- save and load

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", m_21223_());
		tag.m_128376_("DeathTime", (short) f_20919_);
		tag.m_128350_("AbsorptionAmount", absorptionAmount);
		CompoundTag attributesTag = new CompoundTag();
		for (AttributeInstance instance : attributes.instances()) {
			CompoundTag one = new CompoundTag();
			one.m_128347_("Base", instance.m_22115_());
			int i = 0;
			for (AttributeModifier modifier : instance.permanentModifiers()) {
				CompoundTag m = new CompoundTag();
				m.m_128362_("UUID", modifier.m_22209_());
				m.m_128359_("Name", modifier.m_22214_());
				m.m_128347_("Amount", modifier.m_22218_());
				m.m_128405_("Operation", modifier.m_22217_().m_22235_());
				one.m_128365_("Modifier" + i++, m);
			}
			attributesTag.m_128365_(ForgeRegistries.ATTRIBUTES.getKey(instance.m_22099_()).toString(), one);
		}
		tag.m_128365_("Attributes", attributesTag);
		CompoundTag effects = new CompoundTag();
		int i = 0;
		for (MobEffectInstance effect : activeEffects.values())
			effects.m_128365_(String.valueOf(i++), effect.m_19555_(new CompoundTag()));
		tag.m_128365_("active_effects", effects);
		for (Map.Entry<EquipmentSlot, ItemStack> slot : equipment.entrySet())
			if (!slot.getValue().m_41619_())
				tag.m_128365_("Equipment." + slot.getKey().m_20751_(), slot.getValue().m_41739_(new CompoundTag()));
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		absorptionAmount = tag.m_128457_("AbsorptionAmount");
		CompoundTag attributesTag = tag.m_128469_("Attributes");
		for (String id : attributesTag.m_128431_()) {
			Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(id));
			AttributeInstance instance = attribute == null ? null : m_21051_(attribute);
			if (instance == null)
				continue;
			CompoundTag one = attributesTag.m_128469_(id);
			instance.m_22100_(one.m_128459_("Base"));
			for (String key : one.m_128431_()) {
				if (!key.startsWith("Modifier"))
					continue;
				CompoundTag m = one.m_128469_(key);
				UUID uuid = m.m_128342_("UUID");
				instance.m_22120_(uuid);
				instance.m_22125_(new AttributeModifier(uuid, m.m_128461_("Name"), m.m_128459_("Amount"), AttributeModifier.Operation.m_22236_(m.m_128451_("Operation"))));
			}
		}
		CompoundTag effects = tag.m_128469_("active_effects");
		for (String key : effects.m_128431_()) {
			MobEffectInstance effect = MobEffectInstance.m_19560_(effects.m_128469_(key));
			if (effect != null)
				activeEffects.put(effect.m_19544_(), effect);
		}
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (tag.m_128441_("Equipment." + slot.m_20751_()))
				equipment.put(slot, ItemStack.m_41712_(tag.m_128469_("Equipment." + slot.m_20751_())));
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
		f_20919_ = tag.m_128448_("DeathTime");
	}
}
