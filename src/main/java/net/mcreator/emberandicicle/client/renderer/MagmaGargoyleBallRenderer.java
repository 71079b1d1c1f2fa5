/*
 * GeckoLib renderer for the magma ball entity. It sets no inherited float and differs from
 * GeoEntityRenderer only in how it picks the render type.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.MagmaGargoyleBallEntity;
import net.mcreator.emberandicicle.entity.model.MagmaGargoyleBallModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the fire gargoyle's magma ball, drawn with its model and the texture the
 * entity names.
 */
public class MagmaGargoyleBallRenderer extends GeoEntityRenderer<MagmaGargoyleBallEntity> {
	public MagmaGargoyleBallRenderer(EntityRendererProvider.Context context) {
		super(context, new MagmaGargoyleBallModel());
	}

	@Override
	public RenderType getRenderType(MagmaGargoyleBallEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// A fresh getTextureLocation call replaces the texture argument, so the ball's render type
		// follows that lookup alone.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
