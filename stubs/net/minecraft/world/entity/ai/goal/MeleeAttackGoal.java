// Stand-in for Minecraft's MeleeAttackGoal (not the real game): walks straight at the target and hits it (doHurtTarget) when in reach, every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob f_25540_;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.f_25540_ = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	private static boolean attackable(LivingEntity t) {
		return t != null && t.m_6084_() && !(t instanceof Player p && (p.m_5833_() || p.m_7500_()));
	}

	@Override
	public boolean m_8036_() {
		// Starts whenever the target is attackable, unlike the game, which checks at most once per
		// 20 ticks and also needs a path to the target or the target within reach.
		return attackable(this.f_25540_.m_5448_());
	}

	@Override
	public boolean m_8045_() {
		LivingEntity t = this.f_25540_.m_5448_();
		// Unlike the game, the restriction check applies in both modes and line of sight replaces
		// the game's rule, which, when not following unseen targets, continues only while the
		// navigation is not done.
		return attackable(t) && this.f_25540_.m_21444_(t.m_20183_()) && (this.followingTargetEvenIfNotSeen || this.f_25540_.m_142582_(t));
	}

	@Override
	public void m_8056_() {
		this.f_25540_.m_21573_().m_5624_(this.f_25540_.m_5448_(), this.speedModifier);
		this.ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		LivingEntity t = this.f_25540_.m_5448_();
		// A dead target is cleared too, unlike the game, which clears only a spectator or creative
		// player and also turns off the mob's aggressive flag.
		if (t != null && !attackable(t))
			this.f_25540_.m_6710_(null);
		this.f_25540_.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity t = this.f_25540_.m_5448_();
		if (t == null)
			return;
		this.f_25540_.m_21563_().m_24960_(t, 30.0F, 30.0F);
		if (this.f_25540_.m_21573_().m_26571_())
			this.f_25540_.m_21573_().m_5624_(t, this.speedModifier);
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		if (this.ticksUntilNextAttack <= 0 && this.f_25540_.m_20280_(t) <= this.m_6639_(t)) {
			this.ticksUntilNextAttack = 20;
			this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
			this.f_25540_.m_7327_(t);
		}
	}

	// getAttackReachSqr
	protected double m_6639_(LivingEntity target) {
		float w = this.f_25540_.m_20205_() * 2.0F;
		return w * w + target.m_20205_();
	}
}
