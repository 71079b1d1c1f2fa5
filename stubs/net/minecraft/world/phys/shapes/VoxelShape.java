// Stand-in for Minecraft's VoxelShape (not the real game): a block shape as a union of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public boolean m_83281_() {
		return boxes.isEmpty();
	}

	public List<AABB> m_83299_() {
		return boxes;
	}

	/** The highest coordinate along the axis; -inf for an empty shape. */
	public double m_83297_(Direction.Axis axis) {
		if (boxes.isEmpty())
			return Double.NEGATIVE_INFINITY;
		return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_).max().getAsDouble();
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
