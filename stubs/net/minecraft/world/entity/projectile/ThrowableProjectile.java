// Stand-in for Minecraft's ThrowableProjectile (not the real game): each tick checks what it hits along its motion (then onHit), moves by its motion and falls by gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	// thrown from the shooter's eyes, owned by the shooter
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), level);
		this.m_5602_(shooter);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		HitResult hit = this.hitOnMove();
		if (hit.m_6662_() != HitResult.Type.MISS && !this.m_213877_())
			this.m_6532_(hit);
		Vec3 v = this.m_20184_();
		this.m_6034_(this.m_20185_() + v.f_82479_, this.m_20186_() + v.f_82480_, this.m_20189_() + v.f_82481_);
		if (v.m_82556_() > 0.0)
			this.faceMotion(v);
		// There is no drag here, unlike the game, which also scales the motion by 0.99 each tick
		// (0.8 in water).
		if (!this.m_20068_())
			this.m_20256_(v.m_82520_(0.0, -0.03, 0.0));
	}
}
