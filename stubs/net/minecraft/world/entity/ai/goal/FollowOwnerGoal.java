// Stand-in for Minecraft's FollowOwnerGoal (not the real game): walks straight to the owner when farther than startDistance, stops within stopDistance, teleports to the owner beyond 12 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private LivingEntity owner;
	private final double speedModifier;
	private final float startDistance, stopDistance;
	private int timeToRecalcPath;

	/**
	 * canFly is ignored, unlike the game, which uses it to let the pet teleport onto leaves and
	 * throws when the mob's navigation is neither ground nor flying.
	 */
	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity o = this.tamable.m_269323_();
		// Unlike the game, a leashed pet or one riding something may still start following; the
		// game refuses both.
		if (o == null || o.m_5833_() || this.tamable.m_21827_() || this.tamable.m_20280_(o) < this.startDistance * this.startDistance)
			return false;
		this.owner = o;
		return true;
	}

	@Override
	public boolean m_8045_() {
		return this.owner.m_6084_() && !this.tamable.m_21827_() && this.tamable.m_20280_(this.owner) > this.stopDistance * this.stopDistance;
	}

	@Override
	public void m_8056_() {
		this.timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		this.owner = null;
		this.tamable.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		this.tamable.m_21563_().m_24960_(this.owner, 10.0F, 40.0F);
		if (--this.timeToRecalcPath > 0)
			return;
		this.timeToRecalcPath = 10;
		if (this.tamable.m_20280_(this.owner) >= 144.0) {
			// Lands exactly on the owner, unlike the game, which tries a few random nearby spots
			// with safe footing and stays put when none fits.
			this.tamable.m_7678_(this.owner.m_20185_(), this.owner.m_20186_(), this.owner.m_20189_(), this.tamable.m_146908_(), this.tamable.m_146909_());
			this.tamable.m_21573_().m_26573_();
		} else {
			this.tamable.m_21573_().m_5624_(this.owner, this.speedModifier);
		}
	}
}
