/*
 * Gives GeckoLib the asset paths for ISFactoryEntranceVertDisplayItem, matching
 * ISFactoryEntranceVertBlockModel: the factoryentrancevert animation and geometry, with the shared
 * factoryentrancedoor texture.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.ISFactoryEntranceVertDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISFactoryEntranceVertDisplayModel extends GeoModel<ISFactoryEntranceVertDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(ISFactoryEntranceVertDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/factoryentrancevert.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISFactoryEntranceVertDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/factoryentrancevert.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISFactoryEntranceVertDisplayItem entity) {
		// Like the other getters here, this one ignores the display item, so the vertical entrance
		// item always draws with one fixed texture.
		return new ResourceLocation("ember_and_icicle", "textures/block/factoryentrancedoor.png");
	}

}
