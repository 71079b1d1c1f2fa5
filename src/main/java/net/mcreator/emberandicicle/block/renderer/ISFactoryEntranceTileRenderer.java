/*
 * GeckoLib block-entity renderer for the placed ISFactoryEntrance. It binds a new block model at
 * construction and builds each render type from the entity's resolved texture.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceTileEntity;
import net.mcreator.emberandicicle.block.model.ISFactoryEntranceBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ISFactoryEntranceTileRenderer extends GeoBlockRenderer<ISFactoryEntranceTileEntity> {
	public ISFactoryEntranceTileRenderer() {
		super(new ISFactoryEntranceBlockModel());
	}

	/**
	 * The render type is RenderType.m_110473_ applied to the re-resolved texture location. The
	 * texture parameter plays no part.
	 */
	@Override
	public RenderType getRenderType(ISFactoryEntranceTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
