/*
 * Draws the placed ISFactoryEntranceVert block entity with GeckoLib. It owns a block model created
 * at construction, and each render type follows the entity's resolved texture.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceVertTileEntity;
import net.mcreator.emberandicicle.block.model.ISFactoryEntranceVertBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ISFactoryEntranceVertTileRenderer extends GeoBlockRenderer<ISFactoryEntranceVertTileEntity> {
	public ISFactoryEntranceVertTileRenderer() {
		super(new ISFactoryEntranceVertBlockModel());
	}

	/**
	 * The texture parameter is ignored. The location comes from getTextureLocation and is passed
	 * to RenderType.m_110473_.
	 */
	@Override
	public RenderType getRenderType(ISFactoryEntranceVertTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
