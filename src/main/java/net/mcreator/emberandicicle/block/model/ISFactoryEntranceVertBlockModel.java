/*
 * Maps ISFactoryEntranceVertTileEntity to its own factoryentrancevert animation and geometry
 * files, and borrows the factoryentrancedoor texture shared with the other entrance. None of the
 * three getters reads the animatable.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceVertTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISFactoryEntranceVertBlockModel extends GeoModel<ISFactoryEntranceVertTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ISFactoryEntranceVertTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/factoryentrancevert.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISFactoryEntranceVertTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/factoryentrancevert.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISFactoryEntranceVertTileEntity animatable) {
		// This is the same path as in ISFactoryEntranceBlockModel; only the animation and geometry
		// differ between the two entrance models.
		return new ResourceLocation("ember_and_icicle", "textures/block/factoryentrancedoor.png");
	}

}
