// Stand-in for Minecraft's HurtByTargetGoal (not the real game): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Targets the latest attacker once per hurt, skipping ignored classes; lacks the game's option to
 * alert nearby mobs.
 */
public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private int timestamp = -1;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, false);
		this.toIgnoreDamage = toIgnoreDamage;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = this.mob.m_21188_();
		if (attacker == null || this.mob.m_21213_() == this.timestamp)
			return false;
		for (Class<?> c : this.toIgnoreDamage)
			if (c.isInstance(attacker))
				return false;
		return this.canAttack(attacker);
	}

	@Override
	public void m_8056_() {
		this.targetMob = this.mob.m_21188_();
		this.timestamp = this.mob.m_21213_();
		super.m_8056_();
	}
}
