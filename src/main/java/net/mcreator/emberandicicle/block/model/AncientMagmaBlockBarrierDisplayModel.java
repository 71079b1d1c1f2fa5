/*
 * Supplies GeckoLib with the asset paths for AncientMagmaBlockBarrierDisplayItem. These are the
 * same three files the block model uses, so the item and the placed barrier look and animate
 * alike.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.AncientMagmaBlockBarrierDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AncientMagmaBlockBarrierDisplayModel extends GeoModel<AncientMagmaBlockBarrierDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(AncientMagmaBlockBarrierDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ancientmagmabarrierblock.animation.json");	}

	@Override
	public ResourceLocation getModelResource(AncientMagmaBlockBarrierDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ancientmagmabarrierblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AncientMagmaBlockBarrierDisplayItem entity) {
		// Like the other two paths, the texture does not depend on the display item passed in.
		return new ResourceLocation("ember_and_icicle", "textures/block/magmablockblockedanimation.png");
	}

}
