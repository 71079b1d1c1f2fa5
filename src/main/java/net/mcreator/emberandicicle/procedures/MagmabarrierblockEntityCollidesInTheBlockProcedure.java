package net.mcreator.emberandicicle.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MagmabarrierblockEntityCollidesInTheBlockProcedure {
	/**
	 * The null check comes first because the fire check below dereferences the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Server only: an entity touching a magma barrier catches fire for 5 seconds unless it is
		// immune to fire. Touching it again while burning only renews the 5 seconds.
		if (!world.m_5776_() && !entity.m_5825_())
			entity.m_20254_(5);
	}
}
