/*
 * Supplies GeckoLib resources for IcesentinelplacestatueEntity. Its animation and geometry come
 * from the icesentinelplaceboss files, not from files named after the class, and the entity picks
 * its own texture.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.IcesentinelplacestatueEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IcesentinelplacestatueModel extends GeoModel<IcesentinelplacestatueEntity> {
	@Override
	public ResourceLocation getAnimationResource(IcesentinelplacestatueEntity entity) {
		// Renaming either icesentinelplaceboss JSON file means changing these paths, since nothing
		// derives them from the class name.
		return new ResourceLocation("ember_and_icicle", "animations/icesentinelplaceboss.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IcesentinelplacestatueEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/icesentinelplaceboss.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IcesentinelplacestatueEntity entity) {
		// getTexture() names a PNG under textures/entities/, given without its extension.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
