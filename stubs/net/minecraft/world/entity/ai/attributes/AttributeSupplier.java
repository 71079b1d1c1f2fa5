// Stand-in for Minecraft's AttributeSupplier (not the real game): the attributes an entity type has, with their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeSupplier {
	private final Map<Attribute, Double> bases;

	AttributeSupplier(Map<Attribute, Double> bases) {
		this.bases = Map.copyOf(bases);
	}

	private double base(Attribute attribute) {
		Double value = bases.get(attribute);
		if (value == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return value;
	}

	public double m_22245_(Attribute attribute) {
		// An attribute the supplier lacks gives a NullPointerException here, because m_22250_
		// returns null, unlike the game, which throws IllegalArgumentException naming the
		// attribute.
		AttributeInstance instance = m_22250_(null, attribute);
		return instance.m_22135_();
	}

	@Nullable
	public AttributeInstance m_22250_(@Nullable java.util.function.Consumer<AttributeInstance> onDirty, Attribute attribute) {
		if (!bases.containsKey(attribute))
			return null;
		AttributeInstance instance = new AttributeInstance(attribute);
		instance.m_22100_(base(attribute));
		return instance;
	}

	public boolean m_22258_(Attribute attribute) {
		return bases.containsKey(attribute);
	}

	public static Builder m_22244_() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Attribute, Double> bases = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier copy) {
			bases.putAll(copy.bases);
		}

		public Builder m_22266_(Attribute attribute) {
			bases.put(attribute, attribute.m_22082_());
			return this;
		}

		public Builder m_22268_(Attribute attribute, double value) {
			bases.put(attribute, value);
			return this;
		}

		public AttributeSupplier m_22265_() {
			// The builder stays usable after this, unlike the game, whose builder throws if a
			// value is changed once it has been built.
			return new AttributeSupplier(bases);
		}
	}
}
