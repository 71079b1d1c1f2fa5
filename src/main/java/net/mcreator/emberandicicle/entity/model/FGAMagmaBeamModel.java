/*
 * Provides GeckoLib with the magmabeangargoyleatk animation and geometry files for every
 * FGAMagmaBeamEntity, and builds its texture location from the entity, all under ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.FGAMagmaBeamEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FGAMagmaBeamModel extends GeoModel<FGAMagmaBeamEntity> {

    @Override
    public ResourceLocation getAnimationResource(FGAMagmaBeamEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/magmabeangargoyleatk.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(FGAMagmaBeamEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/magmabeangargoyleatk.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FGAMagmaBeamEntity entity) {
        // The entity's getTexture() value is wrapped in the folder and extension, so
        // magmabeangargoyleatk gives textures/entities/magmabeangargoyleatk.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
