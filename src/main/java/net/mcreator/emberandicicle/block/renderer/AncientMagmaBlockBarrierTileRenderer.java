/*
 * Renders the placed AncientMagmaBlockBarrier block entity with GeckoLib. A block model is created
 * once per renderer, and the render type is rebuilt from the entity's texture on every call.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.AncientMagmaBlockBarrierTileEntity;
import net.mcreator.emberandicicle.block.model.AncientMagmaBlockBarrierBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AncientMagmaBlockBarrierTileRenderer extends GeoBlockRenderer<AncientMagmaBlockBarrierTileEntity> {
	public AncientMagmaBlockBarrierTileRenderer() {
		super(new AncientMagmaBlockBarrierBlockModel());
	}

	/**
	 * The texture parameter is not used here. The location is looked up again with
	 * getTextureLocation and handed to RenderType.m_110473_.
	 */
	@Override
	public RenderType getRenderType(AncientMagmaBlockBarrierTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
