package net.mcreator.emberandicicle.block;

import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.mcreator.emberandicicle.procedures.CryoWaterMobplayerCollidesBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Liquid block of cryo water: no collision, no drops, and other blocks may be placed into it.
 * Anything inside it runs the cryo water collision procedure every tick.
 */
public class CryoWaterBlock extends LiquidBlock {
	public CryoWaterBlock() {
		// The fluid is fetched through a supplier because its registry object is not filled yet
		// when blocks are constructed.
		super(() -> EmberAndIcicleModFluids.CRYO_WATER.get(), BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60910_().m_222994_().m_280170_());
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Runs after LiquidBlock's own handling. There is no side check, so this runs on whichever
		// side calls the method.
		CryoWaterMobplayerCollidesBlockProcedure.execute(entity);
	}
}
