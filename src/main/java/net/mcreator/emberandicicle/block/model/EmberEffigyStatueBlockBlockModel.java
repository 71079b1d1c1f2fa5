/*
 * Maps EmberEffigyStatueBlockTileEntity to GeckoLib animation, geometry and texture files in the
 * ember_and_icicle namespace. Every instance gets the same three files.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.EmberEffigyStatueBlockTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EmberEffigyStatueBlockBlockModel extends GeoModel<EmberEffigyStatueBlockTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(EmberEffigyStatueBlockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/embereffigystatueblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EmberEffigyStatueBlockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/embereffigystatueblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EmberEffigyStatueBlockTileEntity animatable) {
		// The texture is named embereffigyblock, which differs from the embereffigystatueblock
		// base name used by the animation and geometry files.
		return new ResourceLocation("ember_and_icicle", "textures/block/embereffigyblock.png");
	}

}
