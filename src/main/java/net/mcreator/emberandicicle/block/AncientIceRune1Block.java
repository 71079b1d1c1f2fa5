/*
 * Plain full block with the stone sound, strength 4 and 10, and light level 7 in every state; it
 * needs the right tool to drop.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Rune-carved stone that glows faintly.
 */
public class AncientIceRune1Block extends Block {
	public AncientIceRune1Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 10f).m_60953_(s -> 7).m_60999_());
	}
}
