// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal (not the real game): strolls to random spots in the air around the mob.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
	public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {
		super(mob, speed);
	}

	@Nullable
	@Override
	protected Vec3 m_7037_() {
		return randomPos(8, 7);
	}
}
