/*
 * GeckoLib renderer for the summoning statue entity. It builds a new model, sets the inherited
 * float to 1.0f, and reads the texture from the animatable.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.IcesentinelplacestatueEntity;
import net.mcreator.emberandicicle.entity.model.IcesentinelplacestatueModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ice sentinel's summoning statue, drawn with its model and the texture
 * the entity names.
 */
public class IcesentinelplacestatueRenderer extends GeoEntityRenderer<IcesentinelplacestatueEntity> {
	public IcesentinelplacestatueRenderer(EntityRendererProvider.Context context) {
		super(context, new IcesentinelplacestatueModel());
		// 1.0f is the same as in the guardian statue renderer, against the live sentinel's 2.0f.
		this.f_114477_ = 1.0f;
	}

	@Override
	public RenderType getRenderType(IcesentinelplacestatueEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is not read; the lookup on the animatable is the only input.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
