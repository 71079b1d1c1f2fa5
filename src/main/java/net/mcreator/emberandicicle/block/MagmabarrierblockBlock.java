/*
 * Defines a magma wall that runs one collision procedure both when an entity is inside the block
 * and when it steps on top; each hook calls super first so the base behaviour still happens.
 */
package net.mcreator.emberandicicle.block;

import net.mcreator.emberandicicle.procedures.MagmabarrierblockEntityCollidesInTheBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

/**
 * Unbreakable, immovable, glowing magma wall. Touching it runs the collision procedure; the Ember
 * Key removes a whole connected wall of these blocks at once.
 */
public class MagmabarrierblockBlock extends Block {
	public MagmabarrierblockBlock() {
		// Hardness -1 keeps it from being broken by hand, and the lambda ignores the state, so
		// every state glows at light level 10.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154679_).m_60913_(-1.0f, 3600000f).m_60953_(s -> 10).m_278166_(PushReaction.IGNORE));
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Only the world and the entity are handed on, so the procedure cannot tell which barrier
		// block or position was touched.
		MagmabarrierblockEntityCollidesInTheBlockProcedure.execute(world, entity);
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		MagmabarrierblockEntityCollidesInTheBlockProcedure.execute(world, entity);
	}
}
