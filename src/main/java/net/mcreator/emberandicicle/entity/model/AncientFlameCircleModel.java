/*
 * Supplies GeckoLib with the animation, geometry and texture locations for an
 * AncientFlameCircleEntity, all in the ember_and_icicle namespace; animation and geometry are
 * fixed fgmeteorinvocation files.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.AncientFlameCircleEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AncientFlameCircleModel extends GeoModel<AncientFlameCircleEntity> {

    @Override
    public ResourceLocation getAnimationResource(AncientFlameCircleEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/fgmeteorinvocation.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AncientFlameCircleEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/fgmeteorinvocation.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AncientFlameCircleEntity entity) {
        // Only the texture depends on the instance: getTexture() returning fgmeteorinvocation
        // resolves to textures/entities/fgmeteorinvocation.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
