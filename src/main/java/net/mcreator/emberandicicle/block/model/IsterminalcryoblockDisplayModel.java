/*
 * Gives GeckoLib the model, animation and texture for the item form of the terminal block. The
 * three files are the same ones the placed block uses.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.IsterminalcryoblockDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IsterminalcryoblockDisplayModel extends GeoModel<IsterminalcryoblockDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(IsterminalcryoblockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarterminalblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IsterminalcryoblockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarterminalblock.geo.json");
	}

	/**
	 * The texture is constant, so the item form and the placed terminal always match.
	 */
	@Override
	public ResourceLocation getTextureResource(IsterminalcryoblockDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/pilarentitytexture.png");
	}
}
