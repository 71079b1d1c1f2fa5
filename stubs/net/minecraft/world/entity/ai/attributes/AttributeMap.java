// Stand-in for Minecraft's AttributeMap (not the real game): an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	@Nullable
	public AttributeInstance m_22146_(Attribute attribute) {
		// Passes no dirty callback, unlike the game, which hands in one that records changed
		// syncable instances so they can be sent to clients; nothing is tracked here.
		return instances.computeIfAbsent(attribute, a -> supplier.m_22250_(null, a));
	}

	public boolean m_22171_(Attribute attribute) {
		return instances.get(attribute) != null || supplier.m_22258_(attribute);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = instances.get(attribute);
		return instance != null ? instance.m_22135_() : supplier.m_22245_(attribute);
	}

	public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = instances.get(attribute);
			if (instance != null)
				instance.m_22130_(modifier);
		});
	}

	public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = m_22146_(attribute);
			if (instance != null) {
				instance.m_22130_(modifier);
				instance.m_22118_(modifier);
			}
		});
	}

	/** Host: the instances made so far (those read or changed). */
	public Collection<AttributeInstance> instances() {
		return instances.values().stream().filter(java.util.Objects::nonNull).toList();
	}
}
