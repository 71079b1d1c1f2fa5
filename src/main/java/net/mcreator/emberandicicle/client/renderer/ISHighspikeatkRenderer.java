/*
 * GeckoLib renderer for the spike entity. It supplies a new model, sets 0.4f in its constructor,
 * and builds the render type from the animatable's texture.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.ISHighspikeatkEntity;
import net.mcreator.emberandicicle.entity.model.ISHighspikeatkModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ice sentinel's high spike, drawn with its model and the texture the
 * entity names.
 */
public class ISHighspikeatkRenderer extends GeoEntityRenderer<ISHighspikeatkEntity> {
	public ISHighspikeatkRenderer(EntityRendererProvider.Context context) {
		super(context, new ISHighspikeatkModel());
		// 0.4f is the same value the drone renderer sets.
		this.f_114477_ = 0.4f;
	}

	@Override
	public RenderType getRenderType(ISHighspikeatkEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is unused, and the lookup runs again on each call.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
