// Stand-in for Minecraft's LookControl (not the real game): turns the mob's head (yaw) and pitch toward a point, limited per tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	protected float yMaxRotSpeed, xMaxRotAngle;
	protected int lookAtCooldown;
	protected double wantedX, wantedY, wantedZ;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	// setLookAt(entity, yMax, xMax): at the entity's eyes
	public void m_24960_(Entity e, float yMax, float xMax) {
		this.m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax);
	}

	// setLookAt(x, y, z)
	public void m_24946_(double x, double y, double z) {
		this.m_24950_(x, y, z, 10.0F, 40.0F);
	}

	// setLookAt(x, y, z, yMax, xMax)
	public void m_24950_(double x, double y, double z, float yMax, float xMax) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.yMaxRotSpeed = yMax;
		this.xMaxRotAngle = xMax;
		this.lookAtCooldown = 2;
	}

	// tick
	public void m_8128_() {
		// With no target the game eases the head back to the body and resets pitch; here both stay
		// where they are.
		if (this.lookAtCooldown <= 0)
			return;
		this.lookAtCooldown--;
		Mob m = this.mob;
		double dx = this.wantedX - m.m_20185_(), dy = this.wantedY - m.m_20188_(), dz = this.wantedZ - m.m_20189_();
		double h = Math.sqrt(dx * dx + dz * dz);
		if (Math.abs(dy) > 1.0E-5 || h > 1.0E-5) {
			float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
			float pitch = (float) -(Math.atan2(dy, h) * (180.0 / Math.PI));
			m.f_20885_ = rotateTowards(m.f_20885_, yaw, this.yMaxRotSpeed);
			m.m_146926_(rotateTowards(m.m_146909_(), pitch, this.xMaxRotAngle));
		}
	}

	protected static float rotateTowards(float from, float to, float max) {
		float d = Mth.m_14177_(to - from);
		return from + Math.max(-max, Math.min(max, d));
	}
}
