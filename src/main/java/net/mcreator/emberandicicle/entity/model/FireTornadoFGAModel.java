/*
 * Selects the GeckoLib files used to render a FireTornadoFGAEntity, with fixed fgafiretornado
 * animation and geometry and a texture named by each entity, in ember_and_icicle.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.FireTornadoFGAEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FireTornadoFGAModel extends GeoModel<FireTornadoFGAEntity> {
    @Override
    public ResourceLocation getAnimationResource(FireTornadoFGAEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/fgafiretornado.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(FireTornadoFGAEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/fgafiretornado.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FireTornadoFGAEntity entity) {
        // The texture file is whatever getTexture() names, so fgafiretornado maps to
        // textures/entities/fgafiretornado.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
