/*
 * Draws a translucent, scrolling shield shell over the ice sentinel while its synced shield value
 * is above zero. It hides a fixed set of bones on the shared baked model, re-renders the model
 * slightly enlarged with the shield texture, then shows those bones again. The hide and show steps
 * bracket the re-render, so only that pass skips those bones.
 */
package net.mcreator.emberandicicle.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class IceSentinelShieldLayer extends GeoRenderLayer<IceSentinelEntity> {

    /**
     * Shield texture, scrolled by the UV offset in the render type built each frame.
     */
    private static final ResourceLocation SHIELD_TEXTURE =
            new ResourceLocation("ember_and_icicle", "textures/entities/icesentinelbossshieldtextu.png");

    public IceSentinelShieldLayer(GeoRenderer<IceSentinelEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, IceSentinelEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

        // Get actual shield health from SynchedEntityData
        float shieldHealth = animatable.m_20088_().m_135370_(IceSentinelEntity.DATA_SHIELD);
        // A synced value of zero or below means there is no shield, so nothing is hidden or drawn.
        if (shieldHealth <= 0) return; // No shield, skip rendering

        // Set up the shield RenderType with a scrolling UV offset
        float animationTime = (float) animatable.f_19797_ + partialTick;
        // Both UV offsets grow by 0.01 per tick and wrap at 1, so the pattern scrolls diagonally
        // and repeats every 100 ticks; at tick 150 with partial tick 0.5 the offset is 1.505 % 1 =
        // 0.505.
        RenderType armorRenderType = RenderType.m_110436_(SHIELD_TEXTURE, animationTime * 0.01F % 1.0F, animationTime * 0.01F % 1.0F);
        VertexConsumer armorBuffer = bufferSource.m_6299_(armorRenderType);

        // Hide these bones while the shield overlay is rendered
        String[] hiddenBones = {
                "gear", "gear3", "gear2",
                "icespikeleft", "icespikehand4", "icespikehand2",
                "icespikehand1", "icespikehand3", "icespikeleft2",
                "Shield"
        };
        // Names the model does not contain resolve to null and are skipped, so extra or absent
        // bone names do no harm.
        for (String boneName : hiddenBones) {
            GeoBone bone = bakedModel.getBone(boneName).orElse(null);
            if (bone != null) bone.setHidden(true);
        }

        // Slightly scale the shield
        poseStack.m_85836_();
        // A 5% uniform enlargement keeps the overlay just outside the body surface instead of
        // overlapping it.
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);

        // Render the shield overlay
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, armorRenderType, armorBuffer,
                partialTick, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);

        // The scale is popped before the bones are shown again, so the enlargement never leaks
        // into later rendering.
        poseStack.m_85849_();

        // Show all bones again
        for (String boneName : hiddenBones) {
            GeoBone bone = bakedModel.getBone(boneName).orElse(null);
            if (bone != null) bone.setHidden(false);
        }
    }
}
