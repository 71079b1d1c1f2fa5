/*
 * Gives GeckoLib fixed animation, geometry and texture locations in the ember_and_icicle namespace
 * for the molten gargoyle aegis item. Every getter ignores its argument, so all instances share
 * the same files.
 */
package net.mcreator.emberandicicle.item.model;

import net.mcreator.emberandicicle.item.MoltenGargoyleAegisItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MoltenGargoyleAegisItemModel extends GeoModel<MoltenGargoyleAegisItem> {
	@Override
	public ResourceLocation getAnimationResource(MoltenGargoyleAegisItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/gargoyleshield.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MoltenGargoyleAegisItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/gargoyleshield.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MoltenGargoyleAegisItem animatable) {
		// The texture adds its own suffix to the gargoyleshield base name, so it has to be renamed
		// separately from the two JSON files.
		return new ResourceLocation("ember_and_icicle", "textures/item/gargoyleshieldtexture.png");
	}
}
