// Stand-in for Minecraft's LookAtPlayerGoal (not the real game): now and then looks at the nearest entity of a class (or the target) for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	protected Entity lookAt;
	protected final float lookDistance;
	private final float probability;
	private int lookTime;
	protected final Class<? extends LivingEntity> lookAtType;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (this.mob.m_217043_().m_188501_() >= this.probability)
			return false;
		this.lookAt = this.mob.m_5448_();
		if (this.lookAt == null) {
			double best = this.lookDistance * this.lookDistance;
			// Any living entity of the class in the box can be chosen, unlike the game, which,
			// when the class is Player, leaves out a player riding the same vehicle as the mob.
			for (LivingEntity e : this.mob.m_9236_().m_6443_(this.lookAtType, this.mob.m_20191_().m_82377_(this.lookDistance, 3.0, this.lookDistance), e -> e != this.mob && e.m_6084_())) {
				double d = e.m_20280_(this.mob);
				if (d <= best) {
					best = d;
					this.lookAt = e;
				}
			}
		}
		return this.lookAt != null;
	}

	@Override
	public boolean m_8045_() {
		return this.lookAt.m_6084_() && this.mob.m_20280_(this.lookAt) <= this.lookDistance * this.lookDistance && this.lookTime > 0;
	}

	@Override
	public void m_8056_() {
		this.lookTime = 40 + this.mob.m_217043_().m_188503_(40);
	}

	@Override
	public void m_8041_() {
		this.lookAt = null;
	}

	@Override
	public void m_8037_() {
		if (this.lookAt.m_6084_())
			this.mob.m_21563_().m_24950_(this.lookAt.m_20185_(), this.lookAt.m_20188_(), this.lookAt.m_20189_(), 10.0F, 40.0F);
		this.lookTime--;
	}
}
