/*
 * Returns the ispilarpuzzleblock animation and geometry for IscryoOrvahnpilarDisplayItem. These
 * files are shared with the block model and the other pilar variants.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.IscryoOrvahnpilarDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoOrvahnpilarDisplayModel extends GeoModel<IscryoOrvahnpilarDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(IscryoOrvahnpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoOrvahnpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoOrvahnpilarDisplayItem entity) {
		// The item cannot read an ANIMATION value, so it shows only puzzleispilartextooff. This is
		// the texture the block model uses for values below 2.
		return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextooff.png");
	}

}
