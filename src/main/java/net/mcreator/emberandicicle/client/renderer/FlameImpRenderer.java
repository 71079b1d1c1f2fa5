/*
 * GeckoLib renderer for the imp entity, built from a new model instance and one constructor float.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.mcreator.emberandicicle.entity.model.FlameImpModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the flame imp, drawn with its model and the texture the entity names.
 */
public class FlameImpRenderer extends GeoEntityRenderer<FlameImpEntity> {
	public FlameImpRenderer(EntityRendererProvider.Context context) {
		super(context, new FlameImpModel());
		// 0.5f is the same value the statue pet's renderer sets, and it is a step below the 0.6f
		// of the automaton and effigy.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(FlameImpEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The render type comes from a fresh texture lookup, and the texture parameter passed in
		// is ignored.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
