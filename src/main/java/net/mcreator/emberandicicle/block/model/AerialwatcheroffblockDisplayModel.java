/*
 * Gives GeckoLib the asset paths for AerialwatcheroffblockDisplayItem. It reuses the animation,
 * geometry and texture files that AerialwatcheroffblockBlockModel returns, so the item form
 * matches the placed block.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.AerialwatcheroffblockDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AerialwatcheroffblockDisplayModel extends GeoModel<AerialwatcheroffblockDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(AerialwatcheroffblockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/cryoaerialwatcherblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AerialwatcheroffblockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryoaerialwatcherblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AerialwatcheroffblockDisplayItem entity) {
		// The parameter is named entity rather than animatable, but like the other getters this
		// one never reads it, so the result is fixed.
		return new ResourceLocation("ember_and_icicle", "textures/block/icemechanicaldronetextureoff.png");
	}

}
