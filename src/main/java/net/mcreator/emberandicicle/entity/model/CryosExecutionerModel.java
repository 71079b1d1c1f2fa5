/*
 * Lists the GeckoLib resources that draw a CryosExecutionerEntity, with the cryosexecutioner
 * animation and geometry files shared by all instances and the texture chosen per entity.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.CryosExecutionerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CryosExecutionerModel extends GeoModel<CryosExecutionerEntity> {
    @Override
    public ResourceLocation getAnimationResource(CryosExecutionerEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/cryosexecutioner.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CryosExecutionerEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/cryosexecutioner.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CryosExecutionerEntity entity) {
        // The texture name comes from the entity, so cryosexecutioner gives
        // ember_and_icicle:textures/entities/cryosexecutioner.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
