// Stand-in for Minecraft's FloatGoal (not the real game): a mob in water or lava swims upward.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return this.mob.m_20069_() || this.mob.m_20077_();
	}

	@Override
	public void m_8037_() {
		// Adds upward speed directly each tick, while Minecraft's FloatGoal triggers a jump on
		// about 80% of ticks.
		this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0, 0.04, 0.0));
	}
}
