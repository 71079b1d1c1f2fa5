package net.mcreator.emberandicicle.block;

import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Liquid block of misaligned matter: no collision, no drops, and other blocks may be placed into
 * it. The client's aberration overlay looks for this block around the player.
 */
public class MisalignedMatterBlock extends LiquidBlock {
	public MisalignedMatterBlock() {
		// The fluid is looked up through a supplier so that it resolves after registration.
		// Strength 100, no collision, no loot table, and the block can be replaced.
		super(() -> EmberAndIcicleModFluids.MISALIGNED_MATTER.get(), BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60910_().m_222994_().m_280170_());
	}
}
