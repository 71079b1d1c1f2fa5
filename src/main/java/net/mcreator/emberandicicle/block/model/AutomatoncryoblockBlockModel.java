/*
 * Maps AutomatoncryoblockTileEntity to its GeckoLib animation, geometry and texture files in the
 * ember_and_icicle namespace, with no choice made per instance.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.AutomatoncryoblockTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AutomatoncryoblockBlockModel extends GeoModel<AutomatoncryoblockTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(AutomatoncryoblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/cryosautomatonblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AutomatoncryoblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryosautomatonblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AutomatoncryoblockTileEntity animatable) {
		// Only the texture whose name ends in off is returned. This class has no branch that swaps
		// to another skin, unlike the pilar models, which read block state.
		return new ResourceLocation("ember_and_icicle", "textures/block/bipedrobottextureoff.png");
	}

}
