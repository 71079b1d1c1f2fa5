/*
 * GeckoLib renderer for the gargoyle entity, pairing it with a new model and setting the same
 * inherited float that the other constructors here set.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.model.FireGargoyleModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the fire gargoyle, drawn with its model and the texture the entity names.
 */
public class FireGargoyleRenderer extends GeoEntityRenderer<FireGargoyleEntity> {
	public FireGargoyleRenderer(EntityRendererProvider.Context context) {
		super(context, new FireGargoyleModel());
		// 1.2f is above the statue form's 1.0f; of the values set in these renderers, only the
		// sentinel's 2.0f is larger.
		this.f_114477_ = 1.2f;
	}

	@Override
	public RenderType getRenderType(FireGargoyleEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is unused here as well.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
