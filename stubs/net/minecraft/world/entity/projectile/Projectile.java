// Stand-in for Minecraft's Projectile (not the real game): owner (kept by UUID), shoot, hit detection along the move (level clip for blocks, boxes for entities) and onHit dispatch.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
	}

	// setOwner
	public void m_5602_(@Nullable Entity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}

	// getOwner: the cached owner, else looked up by UUID in the server level
	@Nullable
	public Entity m_19749_() {
		if (this.cachedOwner != null && !this.cachedOwner.m_213877_())
			return this.cachedOwner;
		if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel sl)
			this.cachedOwner = sl.m_8791_(this.ownerUUID);
		return this.cachedOwner;
	}

	// shoot(x, y, z, velocity, inaccuracy): sets the motion (the direction spread at random by up to inaccuracy / 100 on each axis) and faces along it
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		// The spread is uniform within ±inaccuracy / 100 here, so inaccuracy 1 gives ±0.01, unlike
		// the game's triangular spread scaled by 0.0172275 × inaccuracy.
		double spread = inaccuracy / 50.0;
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_((this.f_19796_.m_188500_() - 0.5) * spread, (this.f_19796_.m_188500_() - 0.5) * spread, (this.f_19796_.m_188500_() - 0.5) * spread).m_82490_(velocity);
		this.m_20256_(v);
		this.faceMotion(v);
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	// shootFromRotation(shooter, xRot, yRot, roll, velocity, inaccuracy): along the given look angles, plus the shooter's motion
	public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		float r = (float) Math.PI / 180F;
		double x = -Math.sin(yRot * r) * Math.cos(xRot * r);
		double y = -Math.sin((xRot + roll) * r);
		double z = Math.cos(yRot * r) * Math.cos(xRot * r);
		this.m_6686_(x, y, z, velocity, inaccuracy);
		Vec3 sm = shooter.m_20184_();
		this.m_20256_(this.m_20184_().m_82520_(sm.f_82479_, shooter.m_20096_() ? 0.0 : sm.f_82480_, sm.f_82481_));
	}

	protected void faceMotion(Vec3 v) {
		double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
		this.m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * (180.0 / Math.PI)));
		this.m_146926_((float) (Mth.m_14136_(v.f_82480_, h) * (180.0 / Math.PI)));
	}

	// canHitEntity: living targets that can be hit, not the owner until the projectile has left it
	protected boolean m_5603_(Entity e) {
		return !e.m_5833_() && e.m_6084_() && e.m_6087_() && (this.leftOwner || e != this.m_19749_());
	}

	/** The first thing hit moving from the position by the motion this tick: an entity before the block the level's clip finds, else that block (or a miss). */
	protected HitResult hitOnMove() {
		Entity owner = this.m_19749_();
		if (owner == null || !owner.m_20191_().m_82381_(this.m_20191_()))
			this.leftOwner = true;
		Vec3 from = this.m_20182_();
		Vec3 to = from.m_82549_(this.m_20184_());
		HitResult block = this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (block.m_6662_() != HitResult.Type.MISS)
			to = block.m_82450_();
		Entity best = null;
		double bestT = Double.MAX_VALUE;
		for (Entity e : this.m_9236_().m_6443_(Entity.class, this.m_20191_().m_82369_(this.m_20184_()), e -> e != this && this.m_5603_(e))) {
			double t = clipT(e.m_20191_(), from, to);
			if (t < bestT) {
				bestT = t;
				best = e;
			}
		}
		return best != null ? new EntityHitResult(best, from.m_82549_(to.m_82546_(from).m_82490_(bestT))) : block;
	}

	/** Where (0..1) the segment from-to first enters the box, or MAX_VALUE if it misses. */
	static double clipT(AABB b, Vec3 from, Vec3 to) {
		double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
		double[] p = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - p[0], to.f_82480_ - p[1], to.f_82481_ - p[2]};
		double t0 = 0.0, t1 = 1.0;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9) {
				if (p[i] < lo[i] || p[i] > hi[i])
					return Double.MAX_VALUE;
				continue;
			}
			double a = (lo[i] - p[i]) / d[i], c = (hi[i] - p[i]) / d[i];
			t0 = Math.max(t0, Math.min(a, c));
			t1 = Math.min(t1, Math.max(a, c));
			if (t0 > t1)
				return Double.MAX_VALUE;
		}
		return t0;
	}

	// onHit: to onHitEntity or onHitBlock
	protected void m_6532_(HitResult hit) {
		if (hit.m_6662_() == HitResult.Type.ENTITY)
			this.m_5790_((EntityHitResult) hit);
		else if (hit.m_6662_() == HitResult.Type.BLOCK)
			this.m_8060_((BlockHitResult) hit);
	}

	// onHitEntity
	protected void m_5790_(EntityHitResult hit) {
	}

	// onHitBlock: the block's own onProjectileHit
	protected void m_8060_(BlockHitResult hit) {
		BlockState state = this.m_9236_().m_8055_(hit.m_82425_());
		state.m_60734_().m_5581_(this.m_9236_(), state, hit, this);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		if (this.ownerUUID != null)
			tag.m_128362_("Owner", this.ownerUUID);
		tag.m_128379_("LeftOwner", this.leftOwner);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128403_("Owner"))
			this.ownerUUID = tag.m_128342_("Owner");
		this.leftOwner = tag.m_128471_("LeftOwner");
	}
}
