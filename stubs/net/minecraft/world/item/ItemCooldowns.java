// Stand-in for Minecraft's ItemCooldowns (not the real game): per-item cooldowns counted in the owner's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private record Instance(int startTime, int endTime) {
	}

	private final Map<Item, Instance> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean m_41519_(Item item) {
		return m_41521_(item, 0.0F) > 0.0F;
	}

	public float m_41521_(Item item, float partialTicks) {
		Instance instance = cooldowns.get(item);
		if (instance == null)
			return 0.0F;
		float total = instance.endTime - instance.startTime;
		float left = instance.endTime - (tickCount + partialTicks);
		return Math.max(0.0F, Math.min(1.0F, left / total));
	}

	public void m_41518_() {
		tickCount++;
		cooldowns.values().removeIf(instance -> instance.endTime <= tickCount);
	}

	public void m_41524_(Item item, int ticks) {
		cooldowns.put(item, new Instance(tickCount, tickCount + ticks));
	}

}
