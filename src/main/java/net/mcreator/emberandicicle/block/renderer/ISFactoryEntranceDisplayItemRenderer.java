/*
 * GeckoLib item renderer for the ISFactoryEntrance display item. It creates its display model
 * once, and every render type is derived from the texture that is resolved for the item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.ISFactoryEntranceDisplayItem;
import net.mcreator.emberandicicle.block.model.ISFactoryEntranceDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ISFactoryEntranceDisplayItemRenderer extends GeoItemRenderer<ISFactoryEntranceDisplayItem> {
	public ISFactoryEntranceDisplayItemRenderer() {
		super(new ISFactoryEntranceDisplayModel());
	}

	/**
	 * The texture argument is unused. RenderType.m_110473_ gets the location from
	 * getTextureLocation(animatable).
	 */
	@Override
	public RenderType getRenderType(ISFactoryEntranceDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
