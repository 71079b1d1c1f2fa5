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
import net.minecraft.world.Difficulty;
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
	private float absorptionAmount;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	private Entity lastHurtMob;
	private int lastHurtMobTimestamp;
	@Nullable
	protected int f_20889_;
	protected boolean f_20890_;
	protected float f_20898_;
	public int f_20916_;
	public int f_20917_;
	public int f_20919_;
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public float f_20900_, f_20901_, f_20902_;
	protected boolean f_20899_;
	private float speed;
	public boolean f_20911_;
	public int f_20913_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	protected int f_20936_;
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
		if (amount <= 0.0F)
			return;
		float health = m_21223_();
		if (health > 0.0F)
			m_21153_(health + amount);
	}

	// ---- effects

	public boolean m_7292_(MobEffectInstance effect) {
		return m_147207_(effect, null);
	}

	public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
		if (!m_7301_(effect))
			return false;
		MobEffectInstance old = activeEffects.get(effect.m_19544_());
		MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, effect, source));
		if (old == null) {
			activeEffects.put(effect.m_19544_(), effect);
			m_147225_(effect, source);
			return true;
		}
		if (old.m_19558_(effect)) {
			m_141973_(old, true, source);
			return true;
		}
		return false;
	}

	public void m_147215_(MobEffectInstance effect, @Nullable Entity source) {
		if (!m_7301_(effect))
			return;
		MobEffectInstance old = activeEffects.put(effect.m_19544_(), effect);
		if (old == null)
			m_147225_(effect, source);
		else {
			old.m_19544_().m_6386_(this, attributes, old.m_19564_());
			m_141973_(effect, true, source);
		}
	}

	/** Forge asks MobEffectEvent.Applicable first: ALLOW or DENY decide, DEFAULT leaves it to the game. */
	public boolean m_7301_(MobEffectInstance effect) {
		MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.getResult() != Event.Result.DEFAULT)
			return event.getResult() == Event.Result.ALLOW;
		return !(m_6336_() == MobType.f_21641_ && (effect.m_19544_() == MobEffects.f_19605_ || effect.m_19544_() == MobEffects.f_19614_));
	}

	protected void m_147225_(MobEffectInstance effect, @Nullable Entity source) {
		if (!m_9236_().m_5776_())
			effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
	}

	protected void m_141973_(MobEffectInstance effect, boolean reapply, @Nullable Entity source) {
		if (reapply && !m_9236_().m_5776_()) {
			effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
			effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
		}
	}

	protected void m_7285_(MobEffectInstance effect) {
		if (!m_9236_().m_5776_())
			effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	@Nullable
	public MobEffectInstance m_6234_(@Nullable MobEffect effect) {
		return activeEffects.remove(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)))
			return false;
		MobEffectInstance removed = m_6234_(effect);
		if (removed == null)
			return false;
		m_7285_(removed);
		return true;
	}

	/** Removes every effect (Forge: unless MobEffectEvent.Remove is cancelled for it). */
	public boolean m_21219_() {
		if (m_9236_().m_5776_())
			return false;
		boolean any = false;
		for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext();) {
			MobEffectInstance effect = it.next();
			if (!MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) {
				m_7285_(effect);
				it.remove();
				any = true;
			}
		}
		return any;
	}

	/** Forge: removes every effect the item cures (milk: those whose curative items include it). */
	public boolean curePotionEffects(ItemStack curativeItem) {
		if (m_9236_().m_5776_())
			return false;
		boolean any = false;
		for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext();) {
			MobEffectInstance effect = it.next();
			if (effect.isCurativeItem(curativeItem) && !MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) {
				m_7285_(effect);
				it.remove();
				any = true;
			}
		}
		return any;
	}

	protected void m_21217_() {
		for (Iterator<MobEffect> it = new ArrayList<>(activeEffects.keySet()).iterator(); it.hasNext();) {
			MobEffectInstance effect = activeEffects.get(it.next());
			if (effect == null)
				continue;
			if (!effect.m_19552_(this, () -> m_141973_(effect, true, null)) && !m_9236_().m_5776_()) {
				if (activeEffects.get(effect.m_19544_()) == effect && !MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, effect))) {
					activeEffects.remove(effect.m_19544_());
					m_7285_(effect);
				}
			}
		}
	}

	// ---- damage

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (m_6673_(source) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (DamageSources.isFire(source) && m_21023_(MobEffects.f_19607_))
			return false;
		boolean blocked = false;
		if (amount > 0.0F && m_21275_(source)) {
			if (!MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(this, source, amount))) {
				m_7909_(amount);
				amount = 0.0F;
				if (source.m_7640_() instanceof LivingEntity attacker && source.m_7640_() == source.m_7639_())
					m_6728_(attacker);
				blocked = true;
			}
		}
		boolean fresh = true;
		if (f_19802_ > 10) {
			if (amount <= f_20898_)
				return false;
			m_6475_(source, amount - f_20898_);
			f_20898_ = amount;
			fresh = false;
		} else {
			f_20898_ = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
			f_20917_ = 10;
			f_20916_ = f_20917_;
		}
		Entity attacker = source.m_7639_();
		if (attacker != null) {
			if (attacker instanceof LivingEntity living)
				m_6703_(living);
			if (attacker instanceof Player)
				f_20889_ = 100;
		}
		if (fresh) {
			if (!blocked || amount > 0.0F)
				m_5834_();
			if (attacker != null && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268565_) && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268448_)) {
				double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
				while (dx * dx + dz * dz < 1.0E-4) {
					dx = (m_217043_().m_188500_() - m_217043_().m_188500_()) * 0.01;
					dz = (m_217043_().m_188500_() - m_217043_().m_188500_()) * 0.01;
				}
				m_147240_(0.4, dx, dz);
			}
		}
		if (m_21224_()) {
			if (!checkTotemDeathProtection(source)) {
				SoundEvent sound = m_5592_();
				if (fresh && sound != null)
					m_5496_(sound, m_6121_(), m_6100_());
				m_6667_(source);
			}
		} else if (fresh) {
			SoundEvent sound = m_7975_(source);
			if (sound != null)
				m_5496_(sound, m_6121_(), m_6100_());
		}
		return !blocked || amount > 0.0F;
	}

	/** A totem of undying in a hand is used up instead of dying: health 1, every effect removed, then regeneration, absorption and fire resistance. */
	private boolean checkTotemDeathProtection(DamageSource source) {
		if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_))
			return false;
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = m_21120_(hand);
			if (stack.m_41720_() == net.minecraft.world.item.Items.f_42747_) {
				stack.m_41774_(1);
				m_21153_(1.0F);
				m_21219_();
				m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
				m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
				m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
				m_9236_().m_7605_(this, (byte) 35);
				return true;
			}
		}
		return false;
	}

	protected void m_6475_(DamageSource source, float amount) {
		if (m_6673_(source))
			return;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		amount = MinecraftForge.EVENT_BUS.post(hurt) ? 0.0F : hurt.getAmount();
		if (amount <= 0.0F)
			return;
		amount = m_21161_(source, amount);
		amount = m_6515_(source, amount);
		float afterAbsorption = Math.max(amount - m_6103_(), 0.0F);
		m_7911_(m_6103_() - (amount - afterAbsorption));
		LivingDamageEvent damage = new LivingDamageEvent(this, source, afterAbsorption);
		afterAbsorption = MinecraftForge.EVENT_BUS.post(damage) ? 0.0F : damage.getAmount();
		if (afterAbsorption != 0.0F)
			m_21153_(m_21223_() - afterAbsorption);
	}

	protected float m_21161_(DamageSource source, float amount) {
		if (!source.m_269533_(DamageTypeTags.f_268490_))
			amount = CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_));
		return amount;
	}

	protected float m_6515_(DamageSource source, float amount) {
		MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
		if (resistance != null && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_))
			amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0.0F);
		if (amount <= 0.0F)
			return 0.0F;
		int protection = EnchantmentHelper.m_44856_(m_6168_(), source);
		return protection > 0 ? CombatRules.m_19269_(amount, protection) : amount;
	}

	public boolean m_21275_(DamageSource source) {
		if (m_21254_()) {
			Vec3 from = source.m_7270_();
			if (from != null) {
				Vec3 view = m_20171_(0.0F, m_6080_());
				Vec3 to = m_20182_().m_82546_(from);
				to = new Vec3(to.f_82479_, 0.0, to.f_82481_).m_82541_();
				return to.m_82526_(view) < 0.0;
			}
		}
		return false;
	}

	protected void m_7909_(float damage) {
	}

	protected void m_6728_(LivingEntity attacker) {
		attacker.m_6731_(this);
	}

	protected void m_6731_(LivingEntity blocker) {
		m_147240_(0.5, blocker.m_20185_() - m_20185_(), blocker.m_20189_() - m_20189_());
	}

	/** Pushes away from (x, z) by the strength, less the knockback resistance. */
	public void m_147240_(double strength, double x, double z) {
		strength *= 1.0 - m_21133_(Attributes.f_22278_);
		if (strength <= 0.0)
			return;
		f_19812_ = true;
		Vec3 motion = m_20184_();
		Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
		m_20334_(motion.f_82479_ / 2.0 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + strength) : motion.f_82480_, motion.f_82481_ / 2.0 - push.f_82481_);
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		if (m_213877_() || f_20890_)
			return;
		f_20890_ = true;
		if (!m_9236_().m_5776_())
			m_6668_(source);
		m_20124_(Pose.DYING);
	}

	protected void m_6668_(DamageSource source) {
		m_7472_(source, 0, f_20889_ > 0);
		m_5907_();
		m_21226_();
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	protected void m_5907_() {
	}

	/** No experience orbs exist in the stand-in, so nothing is dropped. */
	protected void m_21226_() {
	}

	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_())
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
		return (m_217043_().m_188501_() - m_217043_().m_188501_()) * 0.2F + 1.0F;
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
		return !(target instanceof Player && m_9236_().m_46791_() == Difficulty.PEACEFUL) && target.m_142066_();
	}

	public boolean m_142066_() {
		return !m_20147_() && m_142065_();
	}

	public boolean m_142065_() {
		return !m_5833_() && m_6084_();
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
		int damage = (int) Math.ceil((event.getDistance() - 3.0F - jumpBoost()) * event.getDamageMultiplier());
		if (damage <= 0)
			return false;
		m_6469_(source, damage);
		return true;
	}

	private float jumpBoost() {
		MobEffectInstance jump = m_21124_(MobEffects.f_19603_);
		return jump == null ? 0.0F : jump.m_19564_() + 1;
	}

	public boolean m_6147_() {
		// No block in the stand-in is climbable.
		return false;
	}

	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != m_9236_())
			return false;
		Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_()), to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
		return to.m_82554_(from) <= 128.0 && m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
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

	public Iterable<ItemStack> m_21487_() {
		return List.of(m_21205_(), m_21206_());
	}

	/** getHandSlots: the main hand and off hand stacks (the armor is m_6168_). */
	public Iterable<ItemStack> m_6167_() {
		return m_21487_();
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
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
		m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) {
			f_20913_ = -1;
			f_20911_ = true;
		}
	}

	public void m_6674_(InteractionHand hand) {
		m_21011_(hand, false);
	}

	protected void m_21203_() {
		if (f_20911_) {
			++f_20913_;
			if (f_20913_ >= 6) {
				f_20913_ = 0;
				f_20911_ = false;
			}
		} else
			f_20913_ = 0;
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
		f_20936_ = duration;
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
		return m_6117_() ? f_20935_.m_41720_().m_8105_(f_20935_) - f_20936_ : 0;
	}

	public boolean m_21254_() {
		return m_6117_() && f_20935_.m_41720_().m_6164_(f_20935_) == UseAnim.BLOCK && m_21252_() >= 5;
	}

	protected void m_21329_() {
		if (!m_6117_())
			return;
		if (m_21120_(usedHand).m_41720_() != f_20935_.m_41720_()) {
			m_5810_();
			return;
		}
		f_20935_ = m_21120_(usedHand);
		LivingEntityUseItemEvent.Tick event = new LivingEntityUseItemEvent.Tick(this, f_20935_, f_20936_);
		f_20936_ = MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
		if (f_20936_ > 0)
			f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
		if (--f_20936_ == 0 && !m_9236_().m_5776_())
			m_8095_();
	}

	protected void m_8095_() {
		if (!m_6117_())
			return;
		ItemStack copy = f_20935_.m_41777_();
		ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this);
		LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, f_20936_, result);
		MinecraftForge.EVENT_BUS.post(event);
		result = event.getResultStack();
		if (result != f_20935_)
			m_21008_(usedHand, result);
		m_5810_();
	}

	public void m_21253_() {
		if (m_6117_() && !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, f_20935_, f_20936_)))
			f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
		m_5810_();
	}

	public void m_5810_() {
		f_20935_ = ItemStack.f_41583_;
		f_20936_ = 0;
	}

	// ---- rotation

	public float m_6080_() {
		return f_20885_;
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
			m_21329_();
			m_8107_();
		}
		endTick(outer);
	}

	@Override
	public void m_6075_() {
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		super.m_6075_();
		if (f_20916_ > 0)
			--f_20916_;
		if (f_19802_ > 0)
			--f_19802_;
		if (m_21224_())
			m_6153_();
		if (f_20889_ > 0)
			--f_20889_;
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100))
			m_6703_(null);
		m_21217_();
	}

	public void m_8107_() {
		Vec3 motion = m_20184_();
		m_20334_(Math.abs(motion.f_82479_) < 0.003 ? 0.0 : motion.f_82479_, Math.abs(motion.f_82480_) < 0.003 ? 0.0 : motion.f_82480_, Math.abs(motion.f_82481_) < 0.003 ? 0.0 : motion.f_82481_);
		if (m_6107_()) {
			f_20899_ = false;
			f_20900_ = 0.0F;
			f_20902_ = 0.0F;
		} else if (!m_9236_().m_5776_()) {
			m_6140_();
		}
		if (f_20899_ && m_20096_())
			m_6135_();
		f_20900_ *= 0.98F;
		f_20902_ *= 0.98F;
		m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
		m_6138_();
	}

	protected void m_6140_() {
	}

	protected boolean m_6107_() {
		return m_21224_();
	}

	protected float m_6118_() {
		return 0.42F;
	}

	protected void m_6135_() {
		Vec3 motion = m_20184_();
		m_20334_(motion.f_82479_, m_6118_() + 0.1F * jumpBoost(), motion.f_82481_);
		f_19812_ = true;
	}

	public float m_6113_() {
		return speed;
	}

	public void m_19920_(float speed, Vec3 input) {
		double lengthSqr = input.m_82556_();
		if (lengthSqr < 1.0E-7)
			return;
		Vec3 v = (lengthSqr > 1.0 ? input.m_82541_() : input).m_82490_(speed);
		double sin = Math.sin(m_146908_() * Math.PI / 180.0), cos = Math.cos(m_146908_() * Math.PI / 180.0);
		m_20256_(m_20184_().m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
	}

	/** Walks by the input, moves by the motion, then applies gravity (Forge's gravity attribute) and drag. Players are moved by their client, not here. */
	public void m_7023_(Vec3 input) {
		if (m_9236_().m_5776_() || this instanceof Player)
			return;
		AttributeInstance gravityAttribute = m_21051_(ForgeMod.ENTITY_GRAVITY.get());
		double gravity = gravityAttribute != null ? gravityAttribute.m_22135_() : 0.08;
		float friction = 0.6F;
		m_19920_(m_20096_() ? m_6113_() * (0.21600002F / (friction * friction * friction)) : 0.02F, input);
		m_6478_(MoverType.SELF, m_20184_());
		Vec3 motion = m_20184_();
		double y = m_20068_() ? motion.f_82480_ : motion.f_82480_ - gravity;
		float drag = m_20096_() ? friction * 0.91F : 0.91F;
		m_20334_(motion.f_82479_ * drag, y * 0.98, motion.f_82481_ * drag);
	}

	protected void m_6138_() {
		if (m_9236_().m_5776_())
			return;
		for (Entity other : m_9236_().m_45933_(this, m_20191_()))
			if (other.m_6094_())
				m_7324_(other);
	}

	protected void m_7324_(Entity other) {
		other.m_7334_(this);
	}

	@Override
	public boolean m_6094_() {
		return m_6084_() && !m_5833_() && !m_6147_();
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
		tag.m_128376_("HurtTime", (short) f_20916_);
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
		f_20916_ = tag.m_128448_("HurtTime");
		f_20919_ = tag.m_128448_("DeathTime");
	}
}
