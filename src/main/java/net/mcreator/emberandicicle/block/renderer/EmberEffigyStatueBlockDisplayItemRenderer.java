/*
 * Renders the EmberEffigyStatueBlock item form with GeckoLib. The constructor attaches a new
 * display model, and the render type is taken from the texture that getTextureLocation finds for
 * the item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.EmberEffigyStatueBlockDisplayItem;
import net.mcreator.emberandicicle.block.model.EmberEffigyStatueBlockDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class EmberEffigyStatueBlockDisplayItemRenderer extends GeoItemRenderer<EmberEffigyStatueBlockDisplayItem> {
	public EmberEffigyStatueBlockDisplayItemRenderer() {
		super(new EmberEffigyStatueBlockDisplayModel());
	}

	/**
	 * The result comes from RenderType.m_110473_ on the re-fetched texture location, not on the
	 * texture parameter.
	 */
	@Override
	public RenderType getRenderType(EmberEffigyStatueBlockDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
