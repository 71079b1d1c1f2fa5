/*
 * GeckoLib item renderer for the Automatoncryoblock display item. The constructor binds a new
 * display model, and the render type follows the texture that the renderer resolves per item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.AutomatoncryoblockDisplayItem;
import net.mcreator.emberandicicle.block.model.AutomatoncryoblockDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AutomatoncryoblockDisplayItemRenderer extends GeoItemRenderer<AutomatoncryoblockDisplayItem> {
	public AutomatoncryoblockDisplayItemRenderer() {
		super(new AutomatoncryoblockDisplayModel());
	}

	/**
	 * This passes getTextureLocation(animatable) to RenderType.m_110473_, so the incoming texture
	 * argument has no effect on the result.
	 */
	@Override
	public RenderType getRenderType(AutomatoncryoblockDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
