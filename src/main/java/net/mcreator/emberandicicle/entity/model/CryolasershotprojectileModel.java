/*
 * Gives GeckoLib fixed cryolasershotprojectile animation and geometry files for a
 * CryolasershotprojectileEntity, plus a texture picked from the entity itself, all in the
 * ember_and_icicle namespace.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.CryolasershotprojectileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CryolasershotprojectileModel extends GeoModel<CryolasershotprojectileEntity> {

    @Override
    public ResourceLocation getAnimationResource(CryolasershotprojectileEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/cryolasershotprojectile.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CryolasershotprojectileEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/cryolasershotprojectile.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CryolasershotprojectileEntity entity) {
        // The path is rebuilt on each call from getTexture(), so a value of
        // cryolasershotprojectile yields textures/entities/cryolasershotprojectile.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
