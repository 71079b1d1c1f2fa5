// Stand-in for Minecraft's Player (not the real game): inventory, abilities, cooldowns, experience, menus, messages, attack and interaction.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final InventoryMenu f_36096_;
	public AbstractContainerMenu f_36095_;
	public int f_36078_;
	/** What displayClientMessage and sendSystemMessage showed this player, in order. */
	public final List<Component> messages = new ArrayList<>();
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

	protected Player(Level level, UUID uuid) {
		super(EntityType.f_20532_, level);
		m_20084_(uuid);
		this.f_36096_ = new InventoryMenu(inventory);
		this.f_36095_ = f_36096_;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public boolean m_7500_() {
		return abilities.f_35937_;
	}

	@Override
	public boolean m_5833_() {
		return false;
	}

	public boolean m_36341_() {
		return m_6144_();
	}

	// Equipment comes from the inventory: the selected hotbar slot, the off hand and the armor slots.

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		if (inventory == null)
			return ItemStack.f_41583_;
		if (slot == EquipmentSlot.MAINHAND)
			return inventory.m_36056_();
		if (slot == EquipmentSlot.OFFHAND)
			return inventory.f_35976_.get(0);
		return inventory.f_35975_.get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.f_35974_.set(inventory.f_35977_, stack);
		else if (slot == EquipmentSlot.OFFHAND)
			inventory.f_35976_.set(0, stack);
		else
			inventory.f_35975_.set(slot.m_20749_(), stack);
	}

	@Override
	public Iterable<ItemStack> m_6168_() {
		return inventory == null ? List.of() : inventory.f_35975_;
	}

	// Ticking: Forge's PlayerTickEvent around the player's tick.

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		if (!m_9236_().m_5776_())
			detectEquipmentUpdates();
		if (!m_9236_().m_5776_() && f_36095_ != f_36096_ && !f_36095_.m_6875_(this))
			m_6915_();
		cooldowns.m_41518_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** As the living tick does in the game: a changed slot's old stack's attribute modifiers come off, the new one's go on. */
	private void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			ItemStack now = m_6844_(slot);
			if (ItemStack.m_41728_(old, now))
				continue;
			if (!old.m_41619_())
				m_21204_().m_22161_(old.m_41638_(slot));
			if (!now.m_41619_())
				m_21204_().m_22178_(now.m_41638_(slot));
			lastEquipment.put(slot, now.m_41777_());
		}
	}

	@Override
	public void m_8107_() {
		inventory.m_36068_();
		super.m_8107_();
	}

	// Items

	/** Throws the stack from the eyes along the look as an item entity (server side) and returns it. */
	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_() || m_9236_().m_5776_())
			return null;
		ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_(), m_20189_(), stack);
		entity.m_20256_(m_20154_().m_82490_(0.3));
		m_9236_().m_7967_(entity);
		return entity;
	}

	/** disableShield: the raised shield is lowered and goes on a 100-tick cooldown. */
	public void m_36384_(boolean becauseOfAxe) {
		// This always disables the shield and ignores becauseOfAxe, unlike the game, which does so
		// only by a random chance that an axe raises.
		cooldowns.m_41524_(m_21211_().m_41720_(), 100);
		m_5810_();
		m_9236_().m_7605_(this, (byte) 30);
	}

	/** A blocked hit wears the raised shield by the damage (rounded up); a worn-out shield leaves the hand. */
	@Override
	protected void m_7909_(float damage) {
		if (f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
			InteractionHand hand = m_7655_();
			// Any hit wears ceil(damage) here, so 2.5 gives 3, unlike the game, which wears 1 +
			// floor(damage) and only from 3 damage up.
			f_20935_.m_41622_((int) Math.ceil(damage), this, player -> player.m_21190_(hand));
			if (f_20935_.m_41619_()) {
				m_21008_(hand, ItemStack.f_41583_);
				f_20935_ = ItemStack.f_41583_;
			}
		}
	}

	// Experience

	public void m_6749_(int levels) {
		f_36078_ = Math.max(0, f_36078_ + levels);
	}

	// Messages

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
	}

	@Override
	public void m_213846_(Component message) {
		messages.add(message);
	}

	// Menus

	public void m_6915_() {
		f_36095_.m_6877_(this);
		f_36095_ = f_36096_;
	}

	// Acting on entities

	/** Right-click on an entity: Forge's EntityInteract first, then the entity's interact, else the item's; creative uses nothing up, a used-up stack leaves the hand. */
	public InteractionResult m_36157_(Entity target, InteractionHand hand) {
		if (m_5833_())
			return InteractionResult.PASS;
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		ItemStack stack = m_21120_(hand);
		int count = stack.m_41613_();
		InteractionResult result = target.m_6096_(this, hand);
		if (!result.m_19077_() && !stack.m_41619_() && target instanceof LivingEntity living)
			result = stack.m_41647_(this, living, hand);
		if (m_7500_() && stack != ItemStack.f_41583_)
			stack.m_41764_(count);
		else if (stack.m_41619_() && m_21120_(hand) == stack)
			m_21008_(hand, ItemStack.f_41583_);
		return result.m_19077_() ? result : InteractionResult.PASS;
	}

	/** A melee hit: Forge's AttackEntityEvent, then the attack damage attribute (×1.5 for a critical hit) as player damage, the weapon's hurtEnemy. */
	public void m_5706_(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)) || !target.m_6097_())
			return;
		// Unlike the game, attack strength, enchantment bonus, knockback and sweeping are left
		// out, so every swing hits at full damage.
		float damage = (float) m_21133_(Attributes.f_22281_);
		if (damage <= 0.0F)
			return;
		// A falling hit (not on the ground, climbing, in water or sprinting) is a critical hit.
		if (f_19789_ > 0.0F && !m_20096_() && !m_6147_() && !m_20069_() && !m_20142_())
			damage *= 1.5F;
		if (target.m_6469_(m_269291_().m_269075_(this), damage)) {
			m_21335_(target);
			ItemStack weapon = m_21205_();
			if (!weapon.m_41619_() && target instanceof LivingEntity living) {
				weapon.m_41640_(living, this);
				if (weapon.m_41619_())
					m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			}
		}
	}

	// Save and load

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		ListTag items = new ListTag();
		for (int i = 0; i < inventory.m_6643_(); i++) {
			if (!inventory.m_8020_(i).m_41619_()) {
				CompoundTag item = new CompoundTag();
				// Armor and off hand are saved as slots 36 to 40, unlike the game's 100 to 103 and
				// 150; the load below reads only this numbering.
				item.m_128344_("Slot", (byte) i);
				items.add(inventory.m_8020_(i).m_41739_(item));
			}
		}
		tag.m_128365_("Inventory", items);
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
		tag.m_128405_("XpLevel", f_36078_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_6211_();
		ListTag items = tag.m_128437_("Inventory", 10);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.m_128728_(i);
			inventory.m_6836_(item.m_128445_("Slot") & 255, ItemStack.m_41712_(item));
		}
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
		f_36078_ = tag.m_128451_("XpLevel");
	}
}
