// Stand-in for Minecraft's FlyingMoveControl (not the real game): flies straight (in 3D) toward the wanted position at the flying speed attribute, gravity off while moving.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class FlyingMoveControl extends MoveControl {
	private final boolean hoversInPlace;

	/**
	 * maxTurn is ignored; the game turns the mob at most this many degrees per tick.
	 */
	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
		this.hoversInPlace = hoversInPlace;
	}

	@Override
	public void m_8126_() {
		if (!this.hasWanted && !this.hoversInPlace)
			this.mob.m_20242_(false);
		super.m_8126_();
	}

	@Override
	protected double stopY(double vy) {
		return 0.0;
	}

	@Override
	protected void step(Vec3 d) {
		this.mob.m_20242_(true);
		double len = d.m_82553_();
		if (len < 1.0E-4)
			return;
		faceToward(d);
		if (!outpaced(this.mob.m_20184_()))
			this.mob.m_20256_(d.m_82490_(Math.min(topSpeed(), len) / len));
	}

	// flying speed in the air, movement speed on the ground (when the mob has the attribute)
	@Override
	protected double topSpeed() {
		AttributeInstance fly = this.mob.m_21051_(Attributes.f_22280_);
		return fly != null && !this.mob.m_20096_() ? speed(Attributes.f_22280_) : speed(Attributes.f_22279_);
	}

	@Override
	protected boolean outpaced(Vec3 v) {
		return v.m_82553_() > topSpeed();
	}
}
