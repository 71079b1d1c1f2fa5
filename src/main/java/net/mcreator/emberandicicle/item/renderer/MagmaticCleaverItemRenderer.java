/*
 * GeckoLib item renderer for the magmatic cleaver. It draws the item with its model and picks the
 * render type from the model's texture.
 */
package net.mcreator.emberandicicle.item.renderer;

import net.mcreator.emberandicicle.item.MagmaticCleaverItem;
import net.mcreator.emberandicicle.item.model.MagmaticCleaverItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Item renderer that draws the magmatic cleaver with its GeckoLib item model.
 */
public class MagmaticCleaverItemRenderer extends GeoItemRenderer<MagmaticCleaverItem> {
	public MagmaticCleaverItemRenderer() {
		super(new MagmaticCleaverItemModel());
	}

	@Override
	public RenderType getRenderType(MagmaticCleaverItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture comes from the model for this animatable; the texture argument passed in is
		// ignored.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
