// Stand-in for Minecraft's AttributeInstance (not the real game): base value plus modifiers, value computed as the game does.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new java.util.HashSet<>();
	private double baseValue;

	public AttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.m_22082_();
	}

	public Attribute m_22099_() {
		return attribute;
	}

	public double m_22115_() {
		return baseValue;
	}

	public void m_22100_(double value) {
		baseValue = value;
	}

	public Collection<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
		return modifiers.values().stream().filter(m -> m.m_22217_() == operation).collect(Collectors.toList());
	}

	@Nullable
	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	private void add(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public void m_22118_(AttributeModifier modifier) {
		add(modifier);
	}

	public void m_22125_(AttributeModifier modifier) {
		add(modifier);
		permanent.add(modifier.m_22209_());
	}

	public void m_22130_(AttributeModifier modifier) {
		m_22120_(modifier.m_22209_());
	}

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	/** Host: the modifiers that are saved with the entity. */
	public Collection<AttributeModifier> permanentModifiers() {
		return modifiers.values().stream().filter(m -> permanent.contains(m.m_22209_())).collect(Collectors.toList());
	}

	/**
	 * The game caches this value and reports changes to its owner; here it is recomputed on every
	 * call and nobody is told.
	 */
	public double m_22135_() {
		double base = baseValue;
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION))
			base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE))
			value += base * m.m_22218_();
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL))
			value *= 1.0 + m.m_22218_();
		return attribute.m_6740_(value);
	}
}
