/*
 * Returns the ispilarpuzzleblock animation and geometry for IscryoRykarnpilarDisplayItem. These
 * files are shared with the block model and the other pilar variants.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.IscryoRykarnpilarDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoRykarnpilarDisplayModel extends GeoModel<IscryoRykarnpilarDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(IscryoRykarnpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoRykarnpilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoRykarnpilarDisplayItem entity) {
		// The item cannot read an ANIMATION value, so it shows only puzzleispilartextroff. This is
		// the texture the block model uses for values below 2.
		return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextroff.png");
	}

}
