// Stand-in for Forge's ItemAttributeModifierEvent (not the real Forge): lets listeners change a stack's modifiers for a slot.
package net.minecraftforge.event;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
	private final ItemStack stack;
	private final EquipmentSlot slotType;
	private final Multimap<Attribute, AttributeModifier> modifiers;

	public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Multimap<Attribute, AttributeModifier> modifiers) {
		this.stack = stack;
		this.slotType = slotType;
		// The modifiers are copied at once here, while Forge copies them only when a listener
		// first changes them.
		this.modifiers = LinkedHashMultimap.create(modifiers);
	}

	public Multimap<Attribute, AttributeModifier> getModifiers() {
		return Multimaps.unmodifiableMultimap(modifiers);
	}

	public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
		return modifiers.put(attribute, modifier);
	}

	public EquipmentSlot getSlotType() {
		return slotType;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
