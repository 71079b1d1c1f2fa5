/*
 * Gives GeckoLib the asset paths for EmberEffigyStatueBlockDisplayItem. They are the same three
 * files EmberEffigyStatueBlockBlockModel returns, so the item and the placed statue share their
 * look and animation.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.EmberEffigyStatueBlockDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EmberEffigyStatueBlockDisplayModel extends GeoModel<EmberEffigyStatueBlockDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(EmberEffigyStatueBlockDisplayItem animatable) {
		// Each getter builds a new ResourceLocation on every call and never reads its argument, so
		// the results do not vary.
		return new ResourceLocation("ember_and_icicle", "animations/embereffigystatueblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EmberEffigyStatueBlockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/embereffigystatueblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EmberEffigyStatueBlockDisplayItem entity) {
		return new ResourceLocation("ember_and_icicle", "textures/block/embereffigyblock.png");
	}

}
