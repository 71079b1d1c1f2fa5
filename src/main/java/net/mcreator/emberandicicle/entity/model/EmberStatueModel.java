/*
 * Connects EmberStatueEntity to GeckoLib resources, using the emberstatuepet animation and
 * geometry files for all instances and a per-entity texture in ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EmberStatueModel extends GeoModel<EmberStatueEntity> {

	@Override
	public ResourceLocation getAnimationResource(EmberStatueEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/emberstatuepet.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EmberStatueEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/emberstatuepet.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EmberStatueEntity entity) {
		// A getTexture() result of emberstatuepet becomes textures/entities/emberstatuepet.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}
}
