/*
 * Tells GeckoLib to draw every ISHighspikeatkEntity with the ishighicespike animation and geometry
 * files, and with a texture that the entity names, under ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.ISHighspikeatkEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISHighspikeatkModel extends GeoModel<ISHighspikeatkEntity> {
	@Override
	public ResourceLocation getAnimationResource(ISHighspikeatkEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/ishighicespike.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISHighspikeatkEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/ishighicespike.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISHighspikeatkEntity entity) {
		// The texture path is built from getTexture(), so ishighicespike becomes
		// textures/entities/ishighicespike.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}
}
