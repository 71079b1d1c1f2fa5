// Stand-in for Forge's EntityAttributeModificationEvent (not the real Forge): mods add attributes to types that already have a supplier.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	private final List<EntityType<? extends LivingEntity>> types = DefaultAttributes.types();

	public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
		// Replaces the type's supplier at once, unlike Forge, which gathers additions and applies
		// them after the event.
		DefaultAttributes.put(entityType, new AttributeSupplier.Builder(DefaultAttributes.m_22297_(entityType)).m_22268_(attribute, value).m_22265_());
	}

	public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
		add(entityType, attribute, attribute.m_22082_());
	}

	public List<EntityType<? extends LivingEntity>> getTypes() {
		return types;
	}
}
