/*
 * Plain full block with the ice sound, strength 3 and 10, and light level 10 in every state; it
 * needs the right tool to drop.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Glowing block of ancient ice.
 */
public class AncientIceCoreBlockBlock extends Block {
	public AncientIceCoreBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60913_(3f, 10f).m_60953_(s -> 10).m_60999_());
	}
}
