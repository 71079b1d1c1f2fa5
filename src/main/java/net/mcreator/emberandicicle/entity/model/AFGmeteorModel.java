/*
 * Tells GeckoLib which animation, geometry and texture files under the ember_and_icicle namespace
 * render an AFGmeteorEntity; the first two are fixed fgameteor files.
 */
package net.mcreator.emberandicicle.entity.model;

import net.mcreator.emberandicicle.entity.AFGmeteorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AFGmeteorModel extends GeoModel<AFGmeteorEntity> {
    @Override
    public ResourceLocation getAnimationResource(AFGmeteorEntity entity) {
        return new ResourceLocation("ember_and_icicle", "animations/fgameteor.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AFGmeteorEntity entity) {
        return new ResourceLocation("ember_and_icicle", "geo/fgameteor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AFGmeteorEntity entity) {
        // The texture varies per entity: a getTexture() value of fgameteor gives
        // textures/entities/fgameteor.png.
        return new ResourceLocation("ember_and_icicle", "textures/entities/" + entity.getTexture() + ".png");
    }
}
