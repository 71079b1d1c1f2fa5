/*
 * Points GeckoLib at the icesentinelr animation and geometry files for IceSentinelEntity and at a
 * per-entity texture, all in the ember_and_icicle namespace.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IceSentinelModel extends GeoModel<IceSentinelEntity> {

	@Override
	public ResourceLocation getAnimationResource(IceSentinelEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/icesentinelr.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IceSentinelEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/icesentinelr.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IceSentinelEntity entity) {
		// The texture follows entity.getTexture(), whose result becomes
		// textures/entities/<result>.png; the model and animation files stay the same whatever it
		// returns.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}

}
