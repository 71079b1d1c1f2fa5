package net.mcreator.emberandicicle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Dark slate stone; needs the correct tool to drop.
 */
public class VeiledSlateBlock extends Block {
	public VeiledSlateBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(3f, 6f).m_60999_());
	}
}
