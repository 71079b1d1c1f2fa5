/*
 * GeckoLib renderer for the tornado entity, which keeps every inherited default and overrides only
 * how the render type is built.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.FireTornadoFGAEntity;
import net.mcreator.emberandicicle.entity.model.FireTornadoFGAModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the fire gargoyle's tornado, drawn with its model and the texture the
 * entity names.
 */
public class FireTornadoFGARenderer extends GeoEntityRenderer<FireTornadoFGAEntity> {
	public FireTornadoFGARenderer(EntityRendererProvider.Context context) {
		super(context, new FireTornadoFGAModel());
	}

	@Override
	public RenderType getRenderType(FireTornadoFGAEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture is looked up from the animatable on each call and wrapped in the m_110473_
		// render type; the texture, buffer and tick arguments go unused.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
