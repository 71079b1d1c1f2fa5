/*
 * Points GeckoLib at the cryoaerialwatcher animation and geometry files for every
 * CryoAerialWatcherEntity, and at a texture chosen per entity, all under ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.CryoAerialWatcherEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CryoAerialWatcherModel extends GeoModel<CryoAerialWatcherEntity> {

    @Override
    public ResourceLocation getAnimationResource(CryoAerialWatcherEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/cryoaerialwatcher.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CryoAerialWatcherEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/cryoaerialwatcher.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CryoAerialWatcherEntity entity) {
        // The getTexture() string sits between textures/entities/ and .png, so cryoaerialwatcher
        // becomes textures/entities/cryoaerialwatcher.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
