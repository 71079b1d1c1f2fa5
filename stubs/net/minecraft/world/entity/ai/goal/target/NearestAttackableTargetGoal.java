// Stand-in for Minecraft's NearestAttackableTargetGoal (not the real game): targets the nearest attackable entity of a class within follow range (seen, if mustSee).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		super(mob, mustSee);
		this.targetType = targetType;
	}

	@Override
	public boolean m_8036_() {
		// Searches on every call, while Minecraft's goal searches only on a random 1-in-10 chance.
		double d = getFollowDistance();
		LivingEntity best = null;
		double bestDist = d * d;
		for (T e : this.mob.m_9236_().m_6443_(this.targetType, this.mob.m_20191_().m_82377_(d, 4.0, d), e -> this.canAttack(e) && (!this.mustSee || this.mob.m_142582_(e)))) {
			double dist = this.mob.m_20280_(e);
			if (dist <= bestDist) {
				bestDist = dist;
				best = e;
			}
		}
		this.targetMob = best;
		return best != null;
	}
}
