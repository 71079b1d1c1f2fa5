// Stand-in for Minecraft's OwnerHurtTargetGoal (not the real game): a tame animal targets whatever its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tame animal not ordered to sit targets what its owner last hurt, once per hit, if m_7757_
 * allows.
 */
public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp = -1;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
	}

	@Override
	public boolean m_8036_() {
		if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_())
			return false;
		LivingEntity owner = this.tameAnimal.m_269323_();
		if (owner == null)
			return false;
		LivingEntity victim = owner.m_21214_();
		if (owner.m_21215_() == this.timestamp || !this.canAttack(victim) || !this.tameAnimal.m_7757_(victim, owner))
			return false;
		this.targetMob = victim;
		return true;
	}

	@Override
	public void m_8056_() {
		this.timestamp = this.tameAnimal.m_269323_().m_21215_();
		super.m_8056_();
	}
}
