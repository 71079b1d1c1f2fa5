/*
 * GeckoLib renderer for the flame circle entity, whose constructor passes a new model and changes
 * nothing else.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.AncientFlameCircleEntity;
import net.mcreator.emberandicicle.entity.model.AncientFlameCircleModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the fire gargoyle's flame circle, drawn with its model and the texture the
 * entity names.
 */
public class AncientFlameCircleRenderer extends GeoEntityRenderer<AncientFlameCircleEntity> {
	public AncientFlameCircleRenderer(EntityRendererProvider.Context context) {
		super(context, new AncientFlameCircleModel());
	}

	@Override
	public RenderType getRenderType(AncientFlameCircleEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Because the location is recomputed on each call instead of taken from the texture
		// argument, this render type always follows getTextureLocation, even when a caller passes
		// a different texture.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
