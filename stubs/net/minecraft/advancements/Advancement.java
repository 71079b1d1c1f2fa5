// Stand-in for Minecraft's Advancement (not the real game): an id, its criteria (name to trigger) and the requirement groups.
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final Map<String, String> criteria;
	private final String[][] requirements;

	public Advancement(ResourceLocation id, Map<String, String> criteria, String[][] requirements) {
		this.id = id;
		this.criteria = Map.copyOf(criteria);
		this.requirements = requirements;
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	/** Criterion name to its trigger id, as written in the advancement's JSON. */
	public Map<String, String> getCriteria() {
		return criteria;
	}

	/** Groups of criterion names: the advancement is done when each group has one criterion obtained. */
	public String[][] m_138329_() {
		return requirements;
	}

	@Override
	public String toString() {
		return "Advancement[" + id + "]";
	}
}
