// Stand-in for Minecraft's ItemStack (not the real game): an item, a count, an NBT tag and the item's Forge capabilities.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;
	/** The item's capability provider (initCapabilities) and the saved capability data it was made from. */
	@Nullable
	private ICapabilityProvider capabilities;
	@Nullable
	private CompoundTag capNBT;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item, count, null);
	}

	public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag capNBT) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		this.capNBT = capNBT;
		forgeInit();
	}

	private ItemStack(CompoundTag saved) {
		this.capNBT = saved.m_128425_("ForgeCaps", 10) ? saved.m_128469_("ForgeCaps") : null;
		Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
		this.item = found == null ? Items.f_41852_ : found;
		this.count = saved.m_128445_("Count");
		if (saved.m_128425_("tag", 10))
			this.tag = saved.m_128469_("tag").m_6426_();
		forgeInit();
	}

	private void forgeInit() {
		if (item == null || m_41619_())
			return;
		capabilities = item.initCapabilities(this, capNBT);
		if (capNBT != null && capabilities instanceof INBTSerializable<?> && capNBT.m_128425_("Parent", 10))
			deserializeCaps(capNBT.m_128469_("Parent"));
	}

	@SuppressWarnings("unchecked")
	private void deserializeCaps(CompoundTag nbt) {
		((INBTSerializable<CompoundTag>) capabilities).deserializeNBT(nbt);
	}

	/** The capability data as Forge saves it under "ForgeCaps": the item's own provider under "Parent". */
	@Nullable
	private CompoundTag serializeCaps() {
		if (!(capabilities instanceof INBTSerializable<?> serializable))
			return null;
		CompoundTag caps = new CompoundTag();
		caps.m_128365_("Parent", serializable.serializeNBT());
		return caps;
	}

	public static ItemStack m_41712_(CompoundTag saved) {
		try {
			return new ItemStack(saved);
		} catch (RuntimeException e) {
			return f_41583_;
		}
	}

	public CompoundTag m_41739_(CompoundTag out) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
		out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		out.m_128344_("Count", (byte) count);
		if (tag != null)
			out.m_128365_("tag", tag.m_6426_());
		CompoundTag caps = serializeCaps();
		if (caps != null && !caps.m_128456_())
			out.m_128365_("ForgeCaps", caps);
		return out;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		return capabilities == null || m_41619_() ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		m_41764_(count + amount);
	}

	public void m_41774_(int amount) {
		m_41769_(-amount);
	}

	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, m_41613_());
		ItemStack split = m_255036_(taken);
		m_41774_(taken);
		return split;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(m_41720_(), count, serializeCaps());
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	public ItemStack m_255036_(int count) {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = m_41777_();
		copy.m_41764_(count);
		return copy;
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public boolean m_41753_() {
		return m_41741_() > 1 && (!m_41763_() || !m_41768_());
	}

	// Tag

	public boolean m_41782_() {
		return !m_41619_() && tag != null && !tag.m_128456_();
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	// Damage

	public boolean m_41763_() {
		return !m_41619_() && m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable"));
	}

	public boolean m_41768_() {
		return m_41763_() && m_41773_() > 0;
	}

	public int m_41773_() {
		return tag == null ? 0 : tag.m_128451_("Damage");
	}

	public void m_41721_(int damage) {
		m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	public int m_41776_() {
		return m_41720_().m_41462_();
	}

	/** Adds damage; true when the stack is now worn out. Unbreaking is not modelled. */
	public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
		if (!m_41763_() || amount <= 0)
			return false;
		// The player is ignored in this stub; the game uses it to fire the durability-changed
		// advancement trigger.
		int damage = m_41773_() + amount;
		m_41721_(damage);
		return damage >= m_41776_();
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (entity.m_9236_().m_5776_() || entity instanceof Player player && player.m_150110_().f_35937_ || !m_41763_())
			return;
		if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer serverPlayer ? serverPlayer : null)) {
			onBroken.accept(entity);
			// Unlike the game, no item-broken statistic is awarded to a player here.
			m_41774_(1);
			m_41721_(0);
		}
	}

	// Enchantments and display

	public boolean m_41793_() {
		return tag != null && tag.m_128425_("Enchantments", 9) && !tag.m_128437_("Enchantments", 10).isEmpty();
	}

	public ListTag m_41785_() {
		return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag();
	}

	public Rarity m_41791_() {
		return m_41720_().m_41460_(this);
	}

	public Component m_41786_() {
		// A custom name in the stack's display tag is not read in this stub; the game shows it in
		// place of the item's name.
		return m_41720_().m_7626_(this);
	}

	/** The tooltip as the game builds it: the name, the item's own lines, then Forge's ItemTooltipEvent. */
	public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(m_41786_().m_6881_().m_130940_(m_41791_().f_43022_));
		// The game also adds enchantment and attribute lines and, for advanced tooltips,
		// durability and the item id, which this stub leaves out.
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
		return lines;
	}

	// Attributes

	public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
		// Modifiers saved in the stack's AttributeModifiers tag are not read in this stub; the
		// game uses them in place of the item's own.
		ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, slot, m_41720_().getAttributeModifiers(slot, this));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getModifiers();
	}

	public boolean canPerformAction(ToolAction action) {
		return m_41720_().canPerformAction(this, action);
	}

	// What the item does, called by the host

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}

	public InteractionResult m_41661_(UseOnContext context) {
		// The game also refuses this in adventure mode where the block does not allow it and
		// awards the item-used statistic on success; neither happens here.
		return m_41720_().m_6225_(context);
	}

	public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
		return m_41720_().m_6880_(this, player, target, hand);
	}

	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (item != null)
			item.m_6883_(this, level, entity, slot, selected);
	}

	public void m_41640_(LivingEntity target, Player attacker) {
		// The result is dropped here; the game awards the item-used statistic when the item
		// returns true.
		m_41720_().m_7579_(this, target, attacker);
	}

	public void m_41686_(Level level, BlockState state, BlockPos pos, Player miner) {
		// As above, no item-used statistic on true, unlike the game.
		m_41720_().m_6813_(this, level, state, pos, miner);
	}

	// Comparisons

	public static boolean m_41656_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_());
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return m_41656_(a, b) && (a.m_41619_() && b.m_41619_() || java.util.Objects.equals(a.tag, b.tag));
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		if (a.m_41619_() || b.m_41619_())
			return a.m_41619_() && b.m_41619_();
		return a.m_41613_() == b.m_41613_() && m_150942_(a, b) && java.util.Objects.equals(a.serializeCaps(), b.serializeCaps());
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
