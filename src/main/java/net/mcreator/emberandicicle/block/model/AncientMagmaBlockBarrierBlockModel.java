/*
 * Tells GeckoLib which animation, geometry and texture files draw
 * AncientMagmaBlockBarrierTileEntity. Each getter returns a fixed location in the ember_and_icicle
 * namespace.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.AncientMagmaBlockBarrierTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AncientMagmaBlockBarrierBlockModel extends GeoModel<AncientMagmaBlockBarrierTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(AncientMagmaBlockBarrierTileEntity animatable) {
		// Animation and geometry share the base name ancientmagmabarrierblock. Renaming either
		// asset file means changing this path and the matching one in
		// AncientMagmaBlockBarrierDisplayModel.
		return new ResourceLocation("ember_and_icicle", "animations/ancientmagmabarrierblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AncientMagmaBlockBarrierTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ancientmagmabarrierblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AncientMagmaBlockBarrierTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/magmablockblockedanimation.png");
	}

}
