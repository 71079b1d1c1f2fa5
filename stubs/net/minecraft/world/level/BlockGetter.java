// Stand-in for Minecraft's BlockGetter (not the real game): reads blocks by position and traces rays through their shapes.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
	BlockState m_8055_(BlockPos pos);

	@Nullable
	BlockEntity m_7702_(BlockPos pos);

	/** Steps block by block along the ray and returns the first hit on a block's shape, or a miss at the end. */
	default BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
		int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
		int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
		while (true) {
			BlockPos pos = new BlockPos(x, y, z);
			// Only the shape ClipContext selects is tested; unlike the game, fluids and the
			// block's interaction shape are never checked.
			BlockHitResult hit = clipShape(context, pos, from, dx, dy, dz);
			if (hit != null)
				return hit;
			double t = Math.min(tMaxX, Math.min(tMaxY, tMaxZ));
			if (t > 1)
				break;
			if (t == tMaxX) {
				x += stepX;
				tMaxX += tDeltaX;
			} else if (t == tMaxY) {
				y += stepY;
				tMaxY += tDeltaY;
			} else {
				z += stepZ;
				tMaxZ += tDeltaZ;
			}
		}
		// A miss faces the way the ray points; the game's miss faces back toward the start, the
		// nearest direction of from minus to.
		return BlockHitResult.m_82426_(to, facing(dx, dy, dz, true), BlockPos.m_274446_(to));
	}

	/** The nearest entry into one of the block's shape boxes along the segment, or null. */
	@Nullable
	private BlockHitResult clipShape(ClipContext context, BlockPos pos, Vec3 from, double dx, double dy, double dz) {
		double best = Double.MAX_VALUE;
		Direction bestFace = null;
		boolean inside = false;
		for (AABB b : context.m_45694_(m_8055_(pos), this, pos).m_83299_()) {
			double[] min = { b.f_82288_ + pos.m_123341_(), b.f_82289_ + pos.m_123342_(), b.f_82290_ + pos.m_123343_() };
			double[] max = { b.f_82291_ + pos.m_123341_(), b.f_82292_ + pos.m_123342_(), b.f_82293_ + pos.m_123343_() };
			double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ }, d = { dx, dy, dz };
			double near = Double.NEGATIVE_INFINITY, far = Double.POSITIVE_INFINITY;
			int axis = -1;
			for (int i = 0; i < 3 && near <= far; i++) {
				if (d[i] == 0) {
					if (start[i] < min[i] || start[i] > max[i])
						far = Double.NEGATIVE_INFINITY;
					continue;
				}
				double t1 = (min[i] - start[i]) / d[i], t2 = (max[i] - start[i]) / d[i];
				if (Math.min(t1, t2) > near) {
					near = Math.min(t1, t2);
					axis = i;
				}
				far = Math.min(far, Math.max(t1, t2));
			}
			if (near > far || far < 0 || near > 1)
				continue;
			double t = Math.max(near, 0);
			if (t < best) {
				best = t;
				inside = near < 0;
				bestFace = near < 0 ? facing(dx, dy, dz, false) : facing(axis == 0 ? dx : 0, axis == 1 ? dy : 0, axis == 2 ? dz : 0, false);
			}
		}
		if (bestFace == null)
			return null;
		Vec3 at = new Vec3(from.f_82479_ + dx * best, from.f_82480_ + dy * best, from.f_82481_ + dz * best);
		return new BlockHitResult(at, bestFace, pos, inside);
	}

	/** The face a ray of this direction enters through (or, with along, the direction it points to). */
	private static Direction facing(double dx, double dy, double dz, boolean along) {
		double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
		boolean positive = ax >= ay && ax >= az ? dx > 0 : ay >= az ? dy > 0 : dz > 0;
		if (!along)
			positive = !positive;
		if (ax >= ay && ax >= az)
			return positive ? Direction.EAST : Direction.WEST;
		if (ay >= az)
			return positive ? Direction.UP : Direction.DOWN;
		return positive ? Direction.SOUTH : Direction.NORTH;
	}
}
