// Stand-in for Minecraft's BlockTags (not the real game): block tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	private static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.m_135788_(new ResourceLocation("block"));
	public static final TagKey<Block> f_13035_ = TagKey.m_203882_(BLOCK, new ResourceLocation("leaves"));
	public static final TagKey<Block> f_13103_ = TagKey.m_203882_(BLOCK, new ResourceLocation("doors"));
}
