/*
 * Returns the GeckoLib animation, geometry and texture locations for a FireGargoyleEntity; the
 * firegargoyle animation and geometry never change, while the texture follows the entity.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FireGargoyleModel extends GeoModel<FireGargoyleEntity> {

    @Override
    public ResourceLocation getAnimationResource(FireGargoyleEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/firegargoyle.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(FireGargoyleEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/firegargoyle.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FireGargoyleEntity entity) {
        // With getTexture() returning firegargoyle, this resolves to
        // ember_and_icicle:textures/entities/firegargoyle.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
