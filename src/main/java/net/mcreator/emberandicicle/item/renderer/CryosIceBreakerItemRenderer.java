/*
 * GeckoLib item renderer for the cryos ice breaker. It draws the item with its model and picks the
 * render type from the model's texture.
 */
package net.mcreator.emberandicicle.item.renderer;

import net.mcreator.emberandicicle.item.CryosIceBreakerItem;
import net.mcreator.emberandicicle.item.model.CryosIceBreakerItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Item renderer that draws the cryos ice breaker with its GeckoLib item model.
 */
public class CryosIceBreakerItemRenderer extends GeoItemRenderer<CryosIceBreakerItem> {
	public CryosIceBreakerItemRenderer() {
		super(new CryosIceBreakerItemModel());
	}

	@Override
	public RenderType getRenderType(CryosIceBreakerItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture comes from the model for this animatable; the texture argument passed in is
		// ignored.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
