/*
 * Points GeckoLib at the animation, geometry and texture files used to draw
 * AerialwatcheroffblockTileEntity, all in the ember_and_icicle namespace.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.AerialwatcheroffblockTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AerialwatcheroffblockBlockModel extends GeoModel<AerialwatcheroffblockTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(AerialwatcheroffblockTileEntity animatable) {
		// The animatable argument is not read here or in the other two getters, so every placed
		// instance shares one animation file, one model and one texture.
		return new ResourceLocation("ember_and_icicle", "animations/cryoaerialwatcherblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AerialwatcheroffblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryoaerialwatcherblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AerialwatcheroffblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/icemechanicaldronetextureoff.png");
	}

}
