// Stand-in for Minecraft's MoveControl (not the real game): steers a ground mob straight toward a wanted position by setting its horizontal velocity from the movement speed attribute.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected boolean hasWanted;
	private boolean steered;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	// hasWanted
	public boolean m_24995_() {
		return this.hasWanted;
	}

	// setWantedPosition
	public void m_6849_(double x, double y, double z, double speed) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.speedModifier = speed;
		this.hasWanted = true;
	}

	/** Blocks per tick: the speed attribute (movement or flying) times the speed modifier. */
	protected double speed(Attribute attr) {
		AttributeInstance a = this.mob.m_21051_(attr);
		return (a == null ? 0.0 : a.m_22135_()) * this.speedModifier;
	}

	// tick: one step toward the wanted position (never past it); when no longer wanted, the steering velocity is dropped once
	public void m_8126_() {
		if (!this.hasWanted) {
			Vec3 v = this.mob.m_20184_();
			if (this.steered && !outpaced(v))
				this.mob.m_20334_(0.0, stopY(v.f_82480_), 0.0);
			this.steered = false;
			return;
		}
		this.hasWanted = false;
		this.steered = true;
		Vec3 d = new Vec3(this.wantedX - this.mob.m_20185_(), this.wantedY - this.mob.m_20186_(), this.wantedZ - this.mob.m_20189_());
		step(d);
	}

	protected double stopY(double vy) {
		return vy;
	}

	/**
	 * The game turns the body at most 90 degrees a tick and jumps toward a higher target; this
	 * faces it at once and never jumps.
	 */
	protected void step(Vec3 d) {
		double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
		if (h < 1.0E-4)
			return;
		faceToward(d);
		double s = Math.min(topSpeed(), h);
		Vec3 v = this.mob.m_20184_();
		if (!outpaced(v))
			this.mob.m_20334_(d.f_82479_ / h * s, v.f_82480_, d.f_82481_ / h * s);
	}

	protected double topSpeed() {
		return speed(Attributes.f_22279_);
	}

	/** The game's steering only adds a small push, so it neither brakes nor stops a faster motion (a leap, dash or knockback): drag slows that. */
	protected boolean outpaced(Vec3 v) {
		return Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_) > topSpeed();
	}

	protected void faceToward(Vec3 d) {
		float yaw = (float) (Math.atan2(d.f_82481_, d.f_82479_) * (180.0 / Math.PI)) - 90.0F;
		this.mob.m_146922_(yaw);
		this.mob.f_20883_ = yaw;
	}
}
