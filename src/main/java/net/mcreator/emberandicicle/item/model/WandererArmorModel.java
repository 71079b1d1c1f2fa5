/*
 * Gives GeckoLib fixed animation, geometry and texture locations in the ember_and_icicle namespace
 * for the wanderer armor item. Every getter ignores its argument, so all instances share the same
 * files.
 */
package net.mcreator.emberandicicle.item.model;

import net.mcreator.emberandicicle.item.WandererArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WandererArmorModel extends GeoModel<WandererArmorItem> {
	@Override
	public ResourceLocation getAnimationResource(WandererArmorItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/wandererarmorm.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WandererArmorItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/wandererarmorm.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WandererArmorItem animatable) {
		// The texture does not use the wandererarmorm base name of the two JSON files, so it has
		// to be renamed separately.
		return new ResourceLocation("ember_and_icicle", "textures/item/wandererarmortexture.png");
	}
}
