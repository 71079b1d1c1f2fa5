/*
 * Gives GeckoLib the model, animation and texture files for the item form of the Yshaarpilar
 * pillar, using the same files as the placed block.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.IscryoYshaarpilarDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoYshaarpilarDisplayModel extends GeoModel<IscryoYshaarpilarDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(IscryoYshaarpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoYshaarpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	/**
	 * The texture is always the off file, because no state is read here, so the item does not
	 * follow the placed block's lit and off switch.
	 */
	@Override
	public ResourceLocation getTextureResource(IscryoYshaarpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextyoff.png");
	}
}
