/*
 * Supplies CryoicebreakerplaceDisplayItem with the same three cryosicebreaker asset paths that
 * CryoicebreakerplaceBlockModel gives the tile entity. Both therefore render from one model, one
 * animation and one texture.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.display.CryoicebreakerplaceDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CryoicebreakerplaceDisplayModel extends GeoModel<CryoicebreakerplaceDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(CryoicebreakerplaceDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/cryosicebreakerblockplace.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CryoicebreakerplaceDisplayItem animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/cryosicebreakerblockplace.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CryoicebreakerplaceDisplayItem entity) {
		// None of the getters look at the display item, so every stack shows the same texture.
		return new ResourceLocation("ember_and_icicle", "textures/block/cryosicebreakertextureblock.png");
	}

}
