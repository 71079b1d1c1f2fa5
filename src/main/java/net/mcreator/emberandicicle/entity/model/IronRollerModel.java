/*
 * Gives GeckoLib the fixed ironroller animation and geometry files for IronRollerEntity and a
 * texture whose file name the entity reports, so the skin can change per instance while the rig
 * stays the same.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.IronRollerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IronRollerModel extends GeoModel<IronRollerEntity> {

	@Override
	public ResourceLocation getAnimationResource(IronRollerEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/ironroller.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IronRollerEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/ironroller.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IronRollerEntity entity) {
		// getTexture() must return a name without the .png suffix, since one is appended here.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
