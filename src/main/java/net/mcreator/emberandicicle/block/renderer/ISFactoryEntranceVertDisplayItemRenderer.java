/*
 * Draws the ISFactoryEntranceVert display item with GeckoLib. It hands a new display model to the
 * item renderer and bases the render type on the texture that is looked up for the item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.ISFactoryEntranceVertDisplayItem;
import net.mcreator.emberandicicle.block.model.ISFactoryEntranceVertDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ISFactoryEntranceVertDisplayItemRenderer extends GeoItemRenderer<ISFactoryEntranceVertDisplayItem> {
	public ISFactoryEntranceVertDisplayItemRenderer() {
		super(new ISFactoryEntranceVertDisplayModel());
	}

	/**
	 * Rather than using the texture argument, this asks getTextureLocation again and wraps the
	 * result with RenderType.m_110473_.
	 */
	@Override
	public RenderType getRenderType(ISFactoryEntranceVertDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
