// Stand-in for Minecraft's Mirror (not the real game): a flip across the x or z axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	/** The rotation that mirrors the direction: a half turn for directions across the mirror. */
	public Rotation m_54846_(Direction direction) {
		boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
		boolean alongX = direction == Direction.EAST || direction == Direction.WEST;
		return this == LEFT_RIGHT && alongZ || this == FRONT_BACK && alongX ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
