// Stand-in for Minecraft's GoalSelector (not the real game): runs goals by priority; a goal takes its flags from lower-priority (higher number) interruptable holders.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> entries = new ArrayList<>();
	private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

	// addGoal: kept sorted by priority, insertion order within a priority
	public void m_25352_(int priority, Goal goal) {
		int i = 0;
		while (i < this.entries.size() && this.entries.get(i).priority <= priority)
			i++;
		this.entries.add(i, new Entry(priority, goal));
	}

	private void stop(Entry e) {
		e.running = false;
		e.goal.m_8041_();
		this.locks.values().removeIf(h -> h == e);
	}

	// tick: stop goals that may not continue, start usable goals whose flags are free or held by a lower-priority interruptable goal, tick the running ones
	public void m_25373_() {
		for (Entry e : new ArrayList<>(this.entries))
			if (e.running && !e.goal.m_8045_())
				stop(e);
		for (Entry e : new ArrayList<>(this.entries)) {
			if (e.running || !canTakeFlags(e) || !e.goal.m_8036_())
				continue;
			for (Goal.Flag f : e.goal.m_7684_()) {
				Entry holder = this.locks.get(f);
				if (holder != null && holder.running)
					stop(holder);
				this.locks.put(f, e);
			}
			e.running = true;
			e.goal.m_8056_();
		}
		for (Entry e : new ArrayList<>(this.entries))
			if (e.running)
				e.goal.m_8037_();
	}

	private boolean canTakeFlags(Entry e) {
		for (Goal.Flag f : e.goal.m_7684_()) {
			Entry holder = this.locks.get(f);
			if (holder != null && holder.running && (holder.priority <= e.priority || !holder.goal.m_6767_()))
				return false;
		}
		return true;
	}
}
