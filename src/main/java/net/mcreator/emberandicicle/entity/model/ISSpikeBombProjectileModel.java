/*
 * Resolves the animation, geometry and texture locations GeckoLib needs to render
 * ISSpikeBombProjectileEntity. Animation and geometry always point at the isspikebombprojectile
 * files, and the texture file name is asked of the entity passed in on each call.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.ISSpikeBombProjectileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISSpikeBombProjectileModel extends GeoModel<ISSpikeBombProjectileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ISSpikeBombProjectileEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/isspikebombprojectile.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISSpikeBombProjectileEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/isspikebombprojectile.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISSpikeBombProjectileEntity entity) {
		// Example: a getTexture() of "bomb_a" would resolve to
		// ember_and_icicle:textures/entities/bomb_a.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
