/*
 * GeckoLib item renderer for the molten gargoyle aegis. It draws the item with its model and picks
 * the render type from the model's texture.
 */
package net.mcreator.emberandicicle.item.renderer;

import net.mcreator.emberandicicle.item.MoltenGargoyleAegisItem;
import net.mcreator.emberandicicle.item.model.MoltenGargoyleAegisItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Item renderer that draws the molten gargoyle aegis with its GeckoLib item model.
 */
public class MoltenGargoyleAegisItemRenderer extends GeoItemRenderer<MoltenGargoyleAegisItem> {
	public MoltenGargoyleAegisItemRenderer() {
		super(new MoltenGargoyleAegisItemModel());
	}

	@Override
	public RenderType getRenderType(MoltenGargoyleAegisItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture comes from the model for this animatable; the texture argument passed in is
		// ignored.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
