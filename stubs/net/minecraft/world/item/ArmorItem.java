// Stand-in for Minecraft's ArmorItem (not the real game): armor worn in one slot, giving armor and toughness there.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item implements Equipable {
	private static final EnumMap<Type, UUID> ARMOR_MODIFIER_UUID_PER_TYPE = new EnumMap<>(Type.class);
	static {
		ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.BOOTS, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"));
		ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.LEGGINGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"));
		ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.CHESTPLATE, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"));
		ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.HELMET, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"));
	}
	protected final Type f_265916_;
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;

	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}

		public EquipmentSlot m_266308_() {
			return slot;
		}
	}

	/**
	 * Unlike the game, this constructor registers no dispenser behaviour for the item, so a
	 * dispenser does not equip it onto a nearby entity.
	 */
	public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
		super(properties.m_41499_(material.m_266425_(type)));
		this.f_265916_ = type;
		UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE.get(type);
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
		if (material.m_6649_() > 0)
			builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION));
		this.defaultModifiers = builder.build();
	}

	@Override
	public EquipmentSlot m_40402_() {
		return f_265916_.m_266308_();
	}

	/** Using armor puts it on, swapping it with what is worn in its slot. */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Unlike the game's swap, this one does not refuse when the worn piece has Curse of
		// Binding, and it awards no item-used statistic.
		ItemStack held = player.m_21120_(hand);
		ItemStack worn = player.m_6844_(m_40402_());
		if (ItemStack.m_41728_(held, worn))
			return InteractionResultHolder.m_19100_(held);
		player.m_8061_(m_40402_(), held.m_41777_());
		if (!level.m_5776_() && !player.m_150110_().f_35937_) {
			player.m_21008_(hand, worn.m_41777_());
			return InteractionResultHolder.m_19092_(worn, level.m_5776_());
		}
		return InteractionResultHolder.m_19092_(held, level.m_5776_());
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		return slot == m_40402_() ? defaultModifiers : super.m_7167_(slot);
	}
}
