/*
 * Tells GeckoLib where to find the animation, geometry and texture for
 * CryoicebreakerplaceTileEntity. Each is a constant location under ember_and_icicle.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.entity.CryoicebreakerplaceTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CryoicebreakerplaceBlockModel extends GeoModel<CryoicebreakerplaceTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(CryoicebreakerplaceTileEntity animatable) {
		// Animation and geometry use the base name cryosicebreakerblockplace, while the texture
		// uses cryosicebreakertextureblock. The three paths must be kept in sync by hand when
		// assets are renamed.
		return new ResourceLocation("ember_and_icicle", "animations/cryosicebreakerblockplace.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CryoicebreakerplaceTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryosicebreakerblockplace.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CryoicebreakerplaceTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "textures/block/cryosicebreakertextureblock.png");
	}

}
