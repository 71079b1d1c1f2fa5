/*
 * Gives GeckoLib the asset paths for AutomatoncryoblockDisplayItem: the cryosautomatonblock
 * animation and geometry and the off texture that AutomatoncryoblockBlockModel uses.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.AutomatoncryoblockDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AutomatoncryoblockDisplayModel extends GeoModel<AutomatoncryoblockDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(AutomatoncryoblockDisplayItem animatable) {
		// Keeping these three paths the same as the block model's keeps the displayed item in step
		// with the placed block. The argument is not read.
		return new ResourceLocation("ember_and_icicle", "animations/cryosautomatonblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AutomatoncryoblockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryosautomatonblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AutomatoncryoblockDisplayItem entity) {
		return new ResourceLocation("ember_and_icicle", "textures/block/bipedrobottextureoff.png");
	}

}
