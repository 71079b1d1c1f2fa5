/*
 * Hands GeckoLib the flameimpball animation and geometry files for every FlameImpFireballEntity,
 * and a texture location derived from the entity, all under ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.FlameImpFireballEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FlameImpFireballModel extends GeoModel<FlameImpFireballEntity> {
	@Override
	public ResourceLocation getAnimationResource(FlameImpFireballEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/flameimpball.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FlameImpFireballEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/flameimpball.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FlameImpFireballEntity entity) {
		// A getTexture() value of flameimpball gives textures/entities/flameimpball.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}
}
