/*
 * GeckoLib renderer for the effigy entity, made of a new model instance and a 0.6f inherited
 * float, with the render type built from a fresh texture lookup.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.EmberEffigyEntity;
import net.mcreator.emberandicicle.entity.model.EmberEffigyModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ember effigy, drawn with its model and the texture the entity names.
 */
public class EmberEffigyRenderer extends GeoEntityRenderer<EmberEffigyEntity> {
	public EmberEffigyRenderer(EntityRendererProvider.Context context) {
		super(context, new EmberEffigyModel());
		this.f_114477_ = 0.6f;
	}

	@Override
	public RenderType getRenderType(EmberEffigyEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Nothing from the texture, buffer or partial-tick arguments reaches the result; only the
		// animatable is used.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
