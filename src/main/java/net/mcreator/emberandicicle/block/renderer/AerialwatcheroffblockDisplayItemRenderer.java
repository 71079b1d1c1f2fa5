/*
 * Draws the item form of the Aerialwatcheroffblock through GeckoLib. The constructor passes in a
 * fresh display model, and getRenderType builds the render type from the texture that this
 * renderer resolves for the item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.AerialwatcheroffblockDisplayItem;
import net.mcreator.emberandicicle.block.model.AerialwatcheroffblockDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AerialwatcheroffblockDisplayItemRenderer extends GeoItemRenderer<AerialwatcheroffblockDisplayItem> {
	public AerialwatcheroffblockDisplayItemRenderer() {
		super(new AerialwatcheroffblockDisplayModel());
	}

	/**
	 * The texture argument is ignored: getTextureLocation is asked again for the same animatable
	 * and its result goes to RenderType.m_110473_.
	 */
	@Override
	public RenderType getRenderType(AerialwatcheroffblockDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
