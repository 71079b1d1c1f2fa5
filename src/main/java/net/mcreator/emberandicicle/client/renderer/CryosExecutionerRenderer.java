/*
 * GeckoLib renderer for the executioner entity; the constructor hands GeckoLib a new model and
 * sets the inherited float to 1.0f.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.CryosExecutionerEntity;
import net.mcreator.emberandicicle.entity.model.CryosExecutionerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the cryos executioner, drawn with its model and the texture the entity
 * names.
 */
public class CryosExecutionerRenderer extends GeoEntityRenderer<CryosExecutionerEntity> {
	public CryosExecutionerRenderer(EntityRendererProvider.Context context) {
		super(context, new CryosExecutionerModel());
		// 1.0f matches the guardian statue, iron roller and summoning statue renderers; only the
		// fire gargoyle (1.2f) and the sentinel (2.0f) go higher.
		this.f_114477_ = 1.0f;
	}

	@Override
	public RenderType getRenderType(CryosExecutionerEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is ignored here, as in the others.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
