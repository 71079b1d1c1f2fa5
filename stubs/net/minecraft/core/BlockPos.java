// Stand-in for Minecraft's BlockPos (not the real game): an immutable block position; MutableBlockPos can move.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.m_123341_(), v.m_123342_(), v.m_123343_());
	}

	/** The block containing the point (coordinates floored). */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos m_274446_(Position p) {
		return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_());
	}

	/** Every position in the box between the corners, inclusive, x fastest. */
	public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
		// This stub fills a list of new immutable positions, with z changing before y; the game
		// lazily yields one reused mutable position, with y changing before z.
		List<BlockPos> list = new ArrayList<>();
		for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
			for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++)
				for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++)
					list.add(new BlockPos(x, y, z));
		return list;
	}

	public BlockPos m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_5484_(Direction d, int n) {
		return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
	}

	public BlockPos m_121945_(Direction d) {
		return m_5484_(d, 1);
	}

	public BlockPos m_7494_() {
		return m_6630_(1);
	}

	public BlockPos m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	public BlockPos m_7495_() {
		return m_7918_(0, -1, 0);
	}

	public BlockPos m_122012_() {
		return m_121945_(Direction.NORTH);
	}

	public BlockPos m_122019_() {
		return m_121945_(Direction.SOUTH);
	}

	public BlockPos m_122024_() {
		return m_121945_(Direction.WEST);
	}

	public BlockPos m_122029_() {
		return m_121945_(Direction.EAST);
	}

	public BlockPos m_7949_() {
		return this;
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos(double x, double y, double z) {
			this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		// Offsets from a mutable position give new immutable positions, as in the game.
		@Override
		public BlockPos m_7918_(int dx, int dy, int dz) {
			return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
		}

		@Override
		public BlockPos m_7949_() {
			return new BlockPos(this);
		}

		public MutableBlockPos m_122173_(Direction d) {
			m_142451_(m_123341_() + d.m_122429_());
			m_142448_(m_123342_() + d.m_122430_());
			m_142443_(m_123343_() + d.m_122431_());
			return this;
		}

		@Override
		public MutableBlockPos m_142448_(int y) {
			super.m_142448_(y);
			return this;
		}
	}
}
