/*
 * GeckoLib renderer for the roller entity, made of a new model, a 1.0f constructor float and the
 * same texture-lookup render type as the others.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.IronRollerEntity;
import net.mcreator.emberandicicle.entity.model.IronRollerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the iron roller, drawn with its model and the texture the entity names.
 */
public class IronRollerRenderer extends GeoEntityRenderer<IronRollerEntity> {
	public IronRollerRenderer(EntityRendererProvider.Context context) {
		super(context, new IronRollerModel());
		// 1.0f matches the executioner and guardian statue renderers.
		this.f_114477_ = 1.0f;
	}

	@Override
	public RenderType getRenderType(IronRollerEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Only the animatable's texture lookup reaches the render type.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
