// Stand-in for Minecraft's PathNavigation (not the real game): no pathfinding; each tick steers the mob's MoveControl straight at the destination (a point or a followed entity) until it is reached.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	@Nullable
	protected Vec3 target;
	@Nullable
	protected Entity targetEntity;
	protected double speedModifier;
	private Vec3 stuckCheckPos = Vec3.f_82478_;
	private int stuckCheckTicks;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
	}

	// moveTo(x, y, z, speed)
	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.targetEntity = null;
		this.speedModifier = speed;
		this.stuckCheckPos = this.mob.m_20182_();
		this.stuckCheckTicks = 0;
		// Always true, while Minecraft's moveTo returns false when no path is found.
		return true;
	}

	// moveTo(entity, speed): follows the entity's current position
	public boolean m_5624_(Entity e, double speed) {
		if (e == null)
			return false;
		this.m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed);
		this.targetEntity = e;
		return true;
	}

	// stop
	public void m_26573_() {
		this.target = null;
		this.targetEntity = null;
	}

	// isDone
	public boolean m_26571_() {
		return this.target == null;
	}

	/** Whether the mob stands at `t` (ground: horizontally within half a block). */
	protected boolean reached(Vec3 t) {
		double dx = t.f_82479_ - this.mob.m_20185_(), dz = t.f_82481_ - this.mob.m_20189_();
		return dx * dx + dz * dz < 0.25;
	}

	// tick
	public void m_7638_() {
		if (this.target == null)
			return;
		if (this.targetEntity != null) {
			if (this.targetEntity.m_213877_()) {
				this.m_26573_();
				return;
			}
			this.target = this.targetEntity.m_20182_();
		}
		// gives up when the destination is reached, or when the mob moved less than 1.5 blocks in 100 ticks (stuck)
		if (++this.stuckCheckTicks >= 100) {
			boolean stuck = this.mob.m_20182_().m_82557_(this.stuckCheckPos) < 2.25;
			this.stuckCheckTicks = 0;
			this.stuckCheckPos = this.mob.m_20182_();
			if (stuck) {
				this.m_26573_();
				return;
			}
		}
		if (this.reached(this.target)) {
			this.m_26573_();
			return;
		}
		this.mob.m_21566_().m_6849_(this.target.f_82479_, this.target.f_82480_, this.target.f_82481_, this.speedModifier);
	}
}
