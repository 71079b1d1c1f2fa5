/*
 * GeckoLib renderer for the guardian statue entity, built with a new model and a constructor float
 * of 1.0f; its render type ignores the passed texture.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.FireGargoyleGuardianEntity;
import net.mcreator.emberandicicle.entity.model.FireGargoyleGuardianModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the dormant fire gargoyle statue, drawn with its model and the texture the
 * entity names.
 */
public class FireGargoyleGuardianRenderer extends GeoEntityRenderer<FireGargoyleGuardianEntity> {
	public FireGargoyleGuardianRenderer(EntityRendererProvider.Context context) {
		super(context, new FireGargoyleGuardianModel());
		// This is the same 1.0f as the executioner renderer, while the active gargoyle's renderer
		// uses 1.2f.
		this.f_114477_ = 1.0f;
	}

	@Override
	public RenderType getRenderType(FireGargoyleGuardianEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Only the animatable feeds the texture lookup here, and the buffer and tick arguments are
		// unused.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
