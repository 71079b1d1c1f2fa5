/*
 * Draws the Cryoicebreakerplace display item through GeckoLib. It pairs the renderer with a new
 * display model, then derives the render type from the texture that is resolved for the item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.CryoicebreakerplaceDisplayItem;
import net.mcreator.emberandicicle.block.model.CryoicebreakerplaceDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CryoicebreakerplaceDisplayItemRenderer extends GeoItemRenderer<CryoicebreakerplaceDisplayItem> {
	public CryoicebreakerplaceDisplayItemRenderer() {
		super(new CryoicebreakerplaceDisplayModel());
	}

	/**
	 * The texture argument is bypassed. Instead getTextureLocation(animatable) feeds
	 * RenderType.m_110473_.
	 */
	@Override
	public RenderType getRenderType(CryoicebreakerplaceDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
