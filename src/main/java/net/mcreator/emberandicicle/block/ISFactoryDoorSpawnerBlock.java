package net.mcreator.emberandicicle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain metal block of the ice sentinel factory; nothing in the mod reacts to it.
 */
public class ISFactoryDoorSpawnerBlock extends Block {
	public ISFactoryDoorSpawnerBlock() {
		// Hardness 5 and blast resistance 6. It drops only when mined with the correct tool.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_());
	}
}
