// Stand-in for Minecraft's BlockEntityRendererProvider (not the real game): builds a block entity renderer from the client context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context); // create

	/** What block entity renderers are built with (the tree's renderers take nothing from it). */
	class Context {
	}
}
