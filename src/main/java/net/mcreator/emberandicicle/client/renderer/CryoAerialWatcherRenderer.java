/*
 * GeckoLib renderer for the drone entity, built around a new model instance, with one inherited
 * float set for this type.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.CryoAerialWatcherEntity;
import net.mcreator.emberandicicle.entity.model.CryoAerialWatcherModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the cryo aerial watcher drone, drawn with its model and the texture the
 * entity names.
 */
public class CryoAerialWatcherRenderer extends GeoEntityRenderer<CryoAerialWatcherEntity> {
	public CryoAerialWatcherRenderer(EntityRendererProvider.Context context) {
		super(context, new CryoAerialWatcherModel());
		// 0.4f is the smallest value these renderers set; the automaton and effigy use 0.6f and
		// the executioner 1.0f.
		this.f_114477_ = 0.4f;
	}

	@Override
	public RenderType getRenderType(CryoAerialWatcherEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture lookup is the same as in the other renderers here, and the texture argument
		// is not used.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
