/*
 * Links MagmaGargoyleBallEntity to its GeckoLib assets in ember_and_icicle: the magmagargoyleball
 * animation and geometry files, which never change, and a texture resolved per entity.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.MagmaGargoyleBallEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MagmaGargoyleBallModel extends GeoModel<MagmaGargoyleBallEntity> {
	@Override
	public ResourceLocation getAnimationResource(MagmaGargoyleBallEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/magmagargoyleball.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MagmaGargoyleBallEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/magmagargoyleball.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MagmaGargoyleBallEntity entity) {
		// Whatever getTexture() returns is placed between textures/entities/ and .png, so a name
		// containing a slash would point into a subfolder.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
