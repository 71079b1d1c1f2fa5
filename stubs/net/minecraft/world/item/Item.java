// Stand-in for Minecraft's Item (not the real game): an item kind with its properties and the default behaviour of each hook.
package net.minecraft.world.item;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	private final int maxStackSize;
	private final int maxDamage;
	private final Rarity rarity;
	@Nullable
	private String descriptionId;
	/** What the item's client extension (initializeClient) handed over, as Forge keeps it. */
	@Nullable
	private IClientItemExtensions renderProperties;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		// Only stack size, durability and rarity are kept in this stub; the game's constructor
		// also keeps the crafting remainder, food and fire resistance that its Properties carry.
		this.rarity = properties.rarity;
		// Both sides run in this host, so the client extension is taken here as Forge does on the client.
		initializeClient(extensions -> this.renderProperties = extensions);
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public int m_41459_() {
		return maxStackSize;
	}

	public int m_41462_() {
		return maxDamage;
	}

	public boolean m_41465_() {
		return maxDamage > 0;
	}

	/**
	 * Returns the set rarity even for enchanted stacks in this stub; the game raises an enchanted
	 * common or uncommon item to rare and a rare one to epic.
	 */
	public Rarity m_41460_(ItemStack stack) {
		return rarity;
	}

	public String m_5524_() {
		if (descriptionId == null) {
			ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
			if (id == null)
				return "item.unregistered";
			descriptionId = "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
		}
		return descriptionId;
	}

	public String m_5671_(ItemStack stack) {
		return m_5524_();
	}

	public Component m_7626_(ItemStack stack) {
		return Component.m_237115_(m_5671_(stack));
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	public boolean m_5812_(ItemStack stack) {
		return stack.m_41793_();
	}

	/**
	 * Always passes with the held stack; the game's default also starts eating when the item is
	 * edible, which this stub's Properties cannot mark.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public InteractionResult m_6225_(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		return stack;
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
	}

	public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {
	}

	public int m_8105_(ItemStack stack) {
		return 0;
	}

	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.NONE;
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	public boolean m_6813_(ItemStack stack, Level level, BlockState state, net.minecraft.core.BlockPos pos, LivingEntity miner) {
		return false;
	}

	public float m_8102_(ItemStack stack, BlockState state) {
		return 1.0F;
	}

	public int m_6473_() {
		return 0;
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		return ImmutableMultimap.of();
	}

	/** The ray from the player's eyes to reach distance (5 blocks), as buckets use it. */
	protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
		Vec3 eye = player.m_146892_();
		Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
		return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
	}

	// Forge's additions (IForgeItem), with Forge's defaults.

	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		return m_7167_(slot);
	}

	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		return false;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return !oldStack.equals(newStack);
	}

	public boolean isRepairable(ItemStack stack) {
		return stack.m_41763_();
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		return null;
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	@Nullable
	public IClientItemExtensions getRenderPropertiesInternal() {
		return renderProperties;
	}

	@Override
	public String toString() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? super.toString() : id.m_135815_();
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties m_41499_(int maxDamage) {
			return this.maxDamage == 0 ? m_41503_(maxDamage) : this;
		}

		public Properties m_41503_(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties m_41495_(Item craftingRemainingItem) { // nothing here crafts
			return this;
		}

		public Properties m_41497_(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties m_41486_() { // fireResistant: nothing here burns items
			return this;
		}
	}
}
