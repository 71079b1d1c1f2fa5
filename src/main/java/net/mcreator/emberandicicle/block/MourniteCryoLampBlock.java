package net.mcreator.emberandicicle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Mournite lamp giving full light; needs the correct tool to drop.
 */
public class MourniteCryoLampBlock extends Block {
	public MourniteCryoLampBlock() {
		// Hardness 5 and resistance 6. Light level 15 in every state, the maximum.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60953_(s -> 15).m_60999_());
	}
}
