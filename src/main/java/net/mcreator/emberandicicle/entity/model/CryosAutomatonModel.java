/*
 * Maps a CryosAutomatonEntity to its GeckoLib resources: fixed cryosautomaton animation and
 * geometry files and a per-entity texture, all under ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.CryosAutomatonEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CryosAutomatonModel extends GeoModel<CryosAutomatonEntity> {

	@Override
	public ResourceLocation getAnimationResource(CryosAutomatonEntity entity) {
		return new ResourceLocation("ember_and_icicle", "animations/cryosautomaton.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CryosAutomatonEntity entity) {
		return new ResourceLocation("ember_and_icicle", "geo/cryosautomaton.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CryosAutomatonEntity entity) {
		// A getTexture() value of cryosautomaton resolves to textures/entities/cryosautomaton.png.
		return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
	}
}
