/*
 * Tells GeckoLib where ISIceBeamATKEntity's animation, geometry and texture live in the
 * ember_and_icicle namespace. The first two are fixed for the class, and the texture is looked up
 * for each entity.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.ISIceBeamATKEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISIceBeamATKModel extends GeoModel<ISIceBeamATKEntity> {
	@Override
	public ResourceLocation getAnimationResource(ISIceBeamATKEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/isicebeamatk.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISIceBeamATKEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/isicebeamatk.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISIceBeamATKEntity entity) {
		// Builds textures/entities/<name>.png from entity.getTexture(), so that value must be a
		// bare file name with no folder and no extension.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
