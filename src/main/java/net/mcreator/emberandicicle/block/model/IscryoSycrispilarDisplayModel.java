/*
 * Gives GeckoLib the model, animation and texture files for the item form of the Sycrispilar
 * pillar, reusing the files of the placed block.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.IscryoSycrispilarDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoSycrispilarDisplayModel extends GeoModel<IscryoSycrispilarDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(IscryoSycrispilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoSycrispilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	/**
	 * The texture is fixed to the off file because no state is read here, so the item never shows
	 * the lit face that the placed block can show.
	 */
	@Override
	public ResourceLocation getTextureResource(IscryoSycrispilarDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextsoff.png");
	}
}
