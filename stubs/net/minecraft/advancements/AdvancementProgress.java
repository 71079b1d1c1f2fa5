// Stand-in for Minecraft's AdvancementProgress (not the real game): which criteria of an advancement a player has obtained.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
	private final Map<String, Boolean> obtained = new LinkedHashMap<>();
	private final String[][] requirements;

	public AdvancementProgress(Advancement advancement) {
		this.requirements = advancement.m_138329_();
		for (String criterion : advancement.getCriteria().keySet())
			obtained.put(criterion, false);
	}

	public boolean m_8193_() {
		if (requirements.length == 0)
			return false;
		for (String[] group : requirements) {
			boolean any = false;
			for (String criterion : group)
				any |= obtained.getOrDefault(criterion, false);
			if (!any)
				return false;
		}
		return true;
	}

	/** Marks the criterion obtained; false if it is unknown or already obtained. */
	public boolean grantProgress(String criterion) {
		if (!obtained.containsKey(criterion) || obtained.get(criterion))
			return false;
		obtained.put(criterion, true);
		return true;
	}

	public Iterable<String> m_8219_() {
		List<String> names = new ArrayList<>();
		obtained.forEach((name, done) -> {
			if (!done)
				names.add(name);
		});
		return names;
	}
}
