// Stand-in for Minecraft's OwnerHurtByTargetGoal (not the real game): a tame animal targets whoever last hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tame animal not ordered to sit targets whoever last hurt its owner, once per hurt, if m_7757_
 * allows.
 */
public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp = -1;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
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
		LivingEntity attacker = owner.m_21188_();
		if (owner.m_21213_() == this.timestamp || !this.canAttack(attacker) || !this.tameAnimal.m_7757_(attacker, owner))
			return false;
		this.targetMob = attacker;
		return true;
	}

	@Override
	public void m_8056_() {
		this.timestamp = this.tameAnimal.m_269323_().m_21213_();
		super.m_8056_();
	}
}
