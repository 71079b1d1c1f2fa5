package net.mcreator.emberandicicle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Veiled slate with a grass cover; needs the correct tool to drop.
 */
public class GrassVeiledSlateBlock extends Block {
	public GrassVeiledSlateBlock() {
		// Hardness 3 and blast resistance 6. The block drops nothing unless it is mined with the
		// correct tool.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60913_(3f, 6f).m_60999_());
	}
}
