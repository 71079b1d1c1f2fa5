/*
 * Names the GeckoLib files that render an EmberEffigyEntity: fixed embereffigy animation and
 * geometry, and a texture taken from each entity, under ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.EmberEffigyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EmberEffigyModel extends GeoModel<EmberEffigyEntity> {
	@Override
	public ResourceLocation getAnimationResource(EmberEffigyEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/embereffigy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EmberEffigyEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/embereffigy.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EmberEffigyEntity entity) {
		// For example, getTexture() returning embereffigy resolves to
		// textures/entities/embereffigy.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}
}
