// Stand-in for Minecraft's TargetGoal (not the real game): a goal that sets the mob's target and keeps it while it stays valid and in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	@Nullable
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	protected double getFollowDistance() {
		AttributeInstance a = this.mob.m_21051_(Attributes.f_22277_);
		return a == null ? 16.0 : a.m_22135_();
	}

	/** Whether this mob may take `t` as a target: alive, not itself, not a spectator/creative player, attackable, inside the restriction. */
	protected boolean canAttack(@Nullable LivingEntity t) {
		if (t == null || t == this.mob || !t.m_6084_() || !this.mob.m_6779_(t))
			return false;
		if (t instanceof Player p && (p.m_5833_() || p.m_7500_()))
			return false;
		return this.mob.m_21444_(t.m_20183_());
	}

	@Override
	public boolean m_8045_() {
		LivingEntity t = this.mob.m_5448_();
		if (t == null)
			t = this.targetMob;
		if (t == null || !canAttack(t))
			return false;
		// mustSee is not rechecked here, while Minecraft's goal drops a target that stays unseen
		// for a while.
		double d = getFollowDistance();
		if (this.mob.m_20280_(t) > d * d)
			return false;
		this.mob.m_6710_(t);
		return true;
	}

	@Override
	public void m_8056_() {
		this.mob.m_6710_(this.targetMob);
	}

	@Override
	public void m_8041_() {
		this.mob.m_6710_(null);
		this.targetMob = null;
	}
}
