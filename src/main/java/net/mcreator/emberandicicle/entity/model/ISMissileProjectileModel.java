/*
 * Maps each ISMissileProjectileEntity to its GeckoLib resources: fixed ismissileprojectile
 * animation and geometry files, plus a texture whose name comes from the entity itself, so
 * projectiles of this class can render with different skins.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.ISMissileProjectileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ISMissileProjectileModel extends GeoModel<ISMissileProjectileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ISMissileProjectileEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/ismissileprojectile.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ISMissileProjectileEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/ismissileprojectile.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ISMissileProjectileEntity entity) {
		// The returned name is appended to textures/entities/ and given a .png suffix, so it must
		// leave out both.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
