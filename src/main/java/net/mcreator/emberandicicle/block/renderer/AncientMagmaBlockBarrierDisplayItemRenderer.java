/*
 * Renders the AncientMagmaBlockBarrier item form with GeckoLib. Each renderer owns its own display
 * model instance, and the render type is derived from the texture found for the item being drawn.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.AncientMagmaBlockBarrierDisplayItem;
import net.mcreator.emberandicicle.block.model.AncientMagmaBlockBarrierDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AncientMagmaBlockBarrierDisplayItemRenderer extends GeoItemRenderer<AncientMagmaBlockBarrierDisplayItem> {
	public AncientMagmaBlockBarrierDisplayItemRenderer() {
		super(new AncientMagmaBlockBarrierDisplayModel());
	}

	/**
	 * The render type comes from RenderType.m_110473_ applied to getTextureLocation(animatable).
	 * The passed texture and buffer source go unused.
	 */
	@Override
	public RenderType getRenderType(AncientMagmaBlockBarrierDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
