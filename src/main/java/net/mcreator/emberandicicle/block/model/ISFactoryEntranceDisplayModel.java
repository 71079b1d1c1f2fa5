/*
 * Provides ISFactoryEntranceDisplayItem with the same factoryentrance animation, geometry and
 * texture that ISFactoryEntranceBlockModel gives the tile entity.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.ISFactoryEntranceDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISFactoryEntranceDisplayModel extends GeoModel<ISFactoryEntranceDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(ISFactoryEntranceDisplayItem animatable) {
		// The argument is never read. Any change to these paths should be mirrored in the block
		// model, or the item and the placed entrance will render differently.
		return new ResourceLocation("ember_and_icicle", "animations/factoryentrance.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISFactoryEntranceDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/factoryentrance.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISFactoryEntranceDisplayItem entity) {
		return new ResourceLocation("ember_and_icicle", "textures/block/factoryentrancedoor.png");
	}

}
