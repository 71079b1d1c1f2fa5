// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (not the real game): a random stroll (the flat stand-in world has no water to avoid).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
		this(mob, speed, 0.001F);
	}

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed, float probability) {
		// probability is ignored, unlike in Minecraft's goal.
		super(mob, speed);
	}
}
