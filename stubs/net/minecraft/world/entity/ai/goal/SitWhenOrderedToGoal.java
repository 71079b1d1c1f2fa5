// Stand-in for Minecraft's SitWhenOrderedToGoal (not the real game): a tame animal ordered to sit stops and takes the sitting pose.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
	private final TamableAnimal mob;

	public SitWhenOrderedToGoal(TamableAnimal mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8045_() {
		return this.mob.m_21827_();
	}

	@Override
	public boolean m_8036_() {
		// Minecraft's goal also requires standing on ground.
		return this.mob.m_21824_() && !this.mob.m_20069_() && this.mob.m_21827_();
	}

	@Override
	public void m_8056_() {
		this.mob.m_21573_().m_26573_();
		this.mob.m_21837_(true);
	}

	@Override
	public void m_8041_() {
		this.mob.m_21837_(false);
	}
}
