/*
 * Resolves the GeckoLib resources for a FireGargoyleGuardianEntity: firegargoylestatue animation
 * and geometry files shared by all instances, and a texture that each entity selects, within
 * ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.FireGargoyleGuardianEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FireGargoyleGuardianModel extends GeoModel<FireGargoyleGuardianEntity> {

    @Override
    public ResourceLocation getAnimationResource(FireGargoyleGuardianEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/firegargoylestatue.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(FireGargoyleGuardianEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/firegargoylestatue.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FireGargoyleGuardianEntity entity) {
        // Because only this path reads the entity, a getTexture() value of firegargoylestatue
        // yields textures/entities/firegargoylestatue.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
