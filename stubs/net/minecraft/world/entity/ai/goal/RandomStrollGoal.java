// Stand-in for Minecraft's RandomStrollGoal (not the real game): now and then walks straight to a random nearby spot inside the mob's restriction.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected int interval;
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speed) {
		this(mob, speed, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
		this.mob = mob;
		this.speedModifier = speed;
		this.interval = interval;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (this.mob.m_217043_().m_188503_(Math.max(1, this.interval)) != 0)
			return false;
		this.wanted = this.m_7037_();
		return this.wanted != null;
	}

	@Override
	public boolean m_8045_() {
		return !this.mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		this.mob.m_21573_().m_26519_(this.wanted.f_82479_, this.wanted.f_82480_, this.wanted.f_82481_, this.speedModifier);
	}

	@Override
	public void m_8041_() {
		this.mob.m_21573_().m_26573_();
	}

	// getPosition: a random spot up to 10 blocks away horizontally (vertical spread `dy`), inside the restriction; null after 10 misses
	@Nullable
	protected Vec3 m_7037_() {
		// Height stays unchanged here, while Minecraft's stroll may pick a spot up to 7 blocks up
		// or down.
		return randomPos(10, 0);
	}

	@Nullable
	Vec3 randomPos(int dxz, int dy) {
		PathfinderMob m = this.mob;
		for (int i = 0; i < 10; i++) {
			double x = m.m_20185_() + m.m_217043_().m_188503_(2 * dxz + 1) - dxz;
			double y = m.m_20186_() + (dy > 0 ? m.m_217043_().m_188503_(2 * dy + 1) - dy : 0);
			double z = m.m_20189_() + m.m_217043_().m_188503_(2 * dxz + 1) - dxz;
			if (m.m_21444_(BlockPos.m_274561_(x, y, z)))
				return new Vec3(x, y, z);
		}
		return null;
	}
}
