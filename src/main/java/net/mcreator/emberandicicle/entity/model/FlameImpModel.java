/*
 * Supplies GeckoLib with the flameimp animation and geometry files for each FlameImpEntity and a
 * texture chosen per entity, all in the ember_and_icicle namespace.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FlameImpModel extends GeoModel<FlameImpEntity> {

	@Override
	public ResourceLocation getAnimationResource(FlameImpEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/flameimp.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FlameImpEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/flameimp.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FlameImpEntity entity) {
		// For instance, getTexture() returning flameimp resolves to
		// textures/entities/flameimp.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}
}
