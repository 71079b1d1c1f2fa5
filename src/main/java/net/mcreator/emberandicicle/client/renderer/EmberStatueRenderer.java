/*
 * GeckoLib renderer for the statue pet entity; only the model, one constructor float and the
 * render type differ from the GeoEntityRenderer defaults.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.entity.model.EmberStatueModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ember statue pet, drawn with its model and the texture the entity
 * names.
 */
public class EmberStatueRenderer extends GeoEntityRenderer<EmberStatueEntity> {
	public EmberStatueRenderer(EntityRendererProvider.Context context) {
		super(context, new EmberStatueModel());
		// 0.5f is shared with the flame imp renderer.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(EmberStatueEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The location is fetched from the animatable on each call, so the texture argument is
		// never used.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
