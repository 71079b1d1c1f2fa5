/*
 * Gives GeckoLib fixed animation, geometry and texture locations in the ember_and_icicle namespace
 * for the Cryos ice breaker item. Every getter ignores its argument, so all instances render with
 * the same three files.
 */
package net.mcreator.emberandicicle.item.model;

import net.mcreator.emberandicicle.item.CryosIceBreakerItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * If an asset file is renamed, the matching path string below must change with it.
 */
public class CryosIceBreakerItemModel extends GeoModel<CryosIceBreakerItem> {
	@Override
	public ResourceLocation getAnimationResource(CryosIceBreakerItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/cryosicebreaker.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CryosIceBreakerItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryosicebreaker.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CryosIceBreakerItem animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/item/cryosicebreakertexture.png");
	}
}
