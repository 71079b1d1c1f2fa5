/*
 * GeckoLib renderer for the spike bomb entity; its constructor only passes a fresh model and
 * leaves the inherited settings at their defaults.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.ISSpikeBombProjectileEntity;
import net.mcreator.emberandicicle.entity.model.ISSpikeBombProjectileModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ice sentinel's spike bomb, drawn with its model and the texture the
 * entity names.
 */
public class ISSpikeBombProjectileRenderer extends GeoEntityRenderer<ISSpikeBombProjectileEntity> {
	public ISSpikeBombProjectileRenderer(EntityRendererProvider.Context context) {
		super(context, new ISSpikeBombProjectileModel());
	}

	@Override
	public RenderType getRenderType(ISSpikeBombProjectileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The result depends only on the animatable's texture lookup, and the texture argument
		// passed in is not read.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
