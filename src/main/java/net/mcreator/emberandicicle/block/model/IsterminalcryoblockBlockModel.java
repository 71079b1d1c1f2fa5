/*
 * Gives GeckoLib a fixed model, animation and texture for the placed terminal block. No state is
 * read, so every terminal block resolves to the same three files whatever its condition.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.IsterminalcryoblockTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IsterminalcryoblockBlockModel extends GeoModel<IsterminalcryoblockTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(IsterminalcryoblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarterminalblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IsterminalcryoblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarterminalblock.geo.json");
	}

	/**
	 * This texture file is also returned by the display model, so the placed block and its item
	 * look alike.
	 */
	@Override
	public ResourceLocation getTextureResource(IsterminalcryoblockTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/pilarentitytexture.png");
	}
}
