// Stand-in for Minecraft's Goal (not the real game): an AI task with control flags, run by a GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	public enum Flag { MOVE, LOOK, JUMP, TARGET }

	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	// canUse
	public abstract boolean m_8036_();

	// canContinueToUse
	public boolean m_8045_() {
		return this.m_8036_();
	}

	// isInterruptable
	public boolean m_6767_() {
		return true;
	}

	// start
	public void m_8056_() {
	}

	// stop
	public void m_8041_() {
	}

	// tick
	public void m_8037_() {
	}

	// setFlags
	public void m_7021_(EnumSet<Flag> set) {
		this.flags.clear();
		this.flags.addAll(set);
	}

	// getFlags
	public EnumSet<Flag> m_7684_() {
		return this.flags;
	}
}
