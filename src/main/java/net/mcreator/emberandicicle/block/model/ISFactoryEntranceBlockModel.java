/*
 * Tells GeckoLib which animation, geometry and texture files draw ISFactoryEntranceTileEntity.
 * Each is a fixed ember_and_icicle location.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISFactoryEntranceBlockModel extends GeoModel<ISFactoryEntranceTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ISFactoryEntranceTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/factoryentrance.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISFactoryEntranceTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/factoryentrance.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISFactoryEntranceTileEntity animatable) {
		// ISFactoryEntranceVertBlockModel also returns this factoryentrancedoor texture and pairs
		// it with the factoryentrancevert geometry, so editing the image changes both variants.
		return new ResourceLocation("ember_and_icicle", "textures/block/factoryentrancedoor.png");
	}

}
