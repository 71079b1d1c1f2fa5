/*
 * GeckoLib renderer that pairs the meteor entity with a new model instance and keeps every
 * inherited setting, with no extra float set in its constructor.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.AFGmeteorEntity;
import net.mcreator.emberandicicle.entity.model.AFGmeteorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the fire gargoyle's meteor, drawn with its model and the texture the
 * entity names.
 */
public class AFGmeteorRenderer extends GeoEntityRenderer<AFGmeteorEntity> {
	public AFGmeteorRenderer(EntityRendererProvider.Context context) {
		super(context, new AFGmeteorModel());
	}

	@Override
	public RenderType getRenderType(AFGmeteorEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored; the location is fetched again from getTextureLocation
		// on each call and wrapped in the m_110473_ render type.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
