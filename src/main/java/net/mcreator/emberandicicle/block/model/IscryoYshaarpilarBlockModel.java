/*
 * Supplies GeckoLib with the model, animation and texture files for the placed Yshaarpilar pillar.
 * It shares its model and animation with the Sycrispilar pillar and differs only in its texture
 * pair. On each texture request the block's ANIMATION property picks between a lit face and an off
 * face.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.IscryoYshaarpilarBlock;
import net.mcreator.emberandicicle.block.entity.IscryoYshaarpilarTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoYshaarpilarBlockModel extends GeoModel<IscryoYshaarpilarTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(IscryoYshaarpilarTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoYshaarpilarTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoYshaarpilarTileEntity animatable) {
		int state = (Integer) animatable.m_58900_().m_61143_(IscryoYshaarpilarBlock.ANIMATION);
		// For example, a state of 1 renders the off texture, while 2 and every higher value render
		// the lit one.
		if (state >= 2) {
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartexty.png");
		} else {
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextyoff.png");
		}
	}
}
