/*
 * Renders the ice spike projectile entity with its own model and texture. The constructor bakes
 * the model from the renderer context. On each frame the draw method turns the pose to the
 * entity's interpolated yaw and pitch, draws the model inside a pushed pose and then hands off to
 * the base renderer.
 */
package net.mcreator.emberandicicle.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.emberandicicle.client.model.ModelISIceSpikeProjectile;
import net.mcreator.emberandicicle.entity.ISIceSpikeEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ISIceSpikeRenderer extends EntityRenderer<ISIceSpikeEntity> {

    /**
     * Fixed texture handed out by the texture lookup at the end of the class, which the draw
     * method uses to pick its render type.
     */
    private static final ResourceLocation texture = new ResourceLocation("ember_and_icicle:textures/entities/isicespiketexture.png");
    private final ModelISIceSpikeProjectile model;

    public ISIceSpikeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is baked once from the shared layer registry, so every spike drawn by this
        // renderer reuses this one instance.
        model = new ModelISIceSpikeProjectile<>(context.m_174023_(ModelISIceSpikeProjectile.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(ISIceSpikeEntity entityIn, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // Get vertex buffer
        VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(m_5478_(entityIn)));

        poseStack.m_85836_();

        // --- Rotation logic ---
        float yaw = Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_());
        // Yaw and pitch are blended between the stored previous values and the current ones by the
        // partial tick, so motion stays smooth between game ticks; for example, previous pitch 10,
        // current 20 and partial tick 0.5 give 15.
        float pitch = Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_());

        // Offsetting yaw by 180 degrees turns the model round relative to the entity's heading, so
        // a yaw of 0 becomes a -180 degree turn; the pitch turn is applied after it, in the
        // already turned frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw - 180.0F)); // Y axis rotation
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch)); // X axis rotation

        // --- Render the model ---
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
        // Called after the pose is popped, so whatever the base renderer draws is not affected by
        // the spike's rotation.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(ISIceSpikeEntity entity) {
        return texture;
    }
}
