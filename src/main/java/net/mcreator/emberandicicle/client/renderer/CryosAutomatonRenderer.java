/*
 * GeckoLib renderer for the automaton entity, with a new model for each renderer and one inherited
 * float set in the constructor.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.CryosAutomatonEntity;
import net.mcreator.emberandicicle.entity.model.CryosAutomatonModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the cryos automaton, drawn with its model and the texture the entity
 * names.
 */
public class CryosAutomatonRenderer extends GeoEntityRenderer<CryosAutomatonEntity> {
	public CryosAutomatonRenderer(EntityRendererProvider.Context context) {
		super(context, new CryosAutomatonModel());
		// 0.6f is the same value the effigy renderer sets; changing it here affects only this
		// entity type.
		this.f_114477_ = 0.6f;
	}

	@Override
	public RenderType getRenderType(CryosAutomatonEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is unused, and the render type wraps a freshly fetched location.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
