/*
 * Renders the IscryoCaelyxpilar item form through GeckoLib. The constructor binds a new display
 * model, and the render type is derived from the texture resolved for the item.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.IscryoCaelyxpilarDisplayItem;
import net.mcreator.emberandicicle.block.model.IscryoCaelyxpilarDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IscryoCaelyxpilarDisplayItemRenderer extends GeoItemRenderer<IscryoCaelyxpilarDisplayItem> {
	public IscryoCaelyxpilarDisplayItemRenderer() {
		super(new IscryoCaelyxpilarDisplayModel());
	}

	/**
	 * This builds RenderType.m_110473_ from getTextureLocation(animatable), so the incoming
	 * texture and buffer source do not affect the result.
	 */
	@Override
	public RenderType getRenderType(IscryoCaelyxpilarDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
