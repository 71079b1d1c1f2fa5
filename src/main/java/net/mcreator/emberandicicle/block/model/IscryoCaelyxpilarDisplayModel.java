/*
 * Gives GeckoLib the ispilarpuzzleblock animation and geometry for IscryoCaelyxpilarDisplayItem.
 * These are the same files the block model uses.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.IscryoCaelyxpilarDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoCaelyxpilarDisplayModel extends GeoModel<IscryoCaelyxpilarDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(IscryoCaelyxpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoCaelyxpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoCaelyxpilarDisplayItem entity) {
		// The item has no block state to read, so it shows only puzzleispilartextcoff. This is the
		// texture the block model uses whenever ANIMATION is not 2.
		return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextcoff.png");
	}

}
