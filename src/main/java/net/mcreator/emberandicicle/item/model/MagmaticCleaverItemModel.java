/*
 * Gives GeckoLib fixed animation, geometry and texture locations in the ember_and_icicle namespace
 * for the magmatic cleaver item. Every getter ignores its argument, so all instances share the
 * same files.
 */
package net.mcreator.emberandicicle.item.model;

import net.mcreator.emberandicicle.item.MagmaticCleaverItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MagmaticCleaverItemModel extends GeoModel<MagmaticCleaverItem> {
	@Override
	public ResourceLocation getAnimationResource(MagmaticCleaverItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/magmaticcleaverweapon.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MagmaticCleaverItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/magmaticcleaverweapon.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MagmaticCleaverItem animatable) {
		// The texture name does not use the magmaticcleaverweapon base name of the two JSON files,
		// so it has to be renamed separately.
		return new ResourceLocation("ember_and_icicle", "textures/item/magmaticcleavertexturebest.png");
	}
}
