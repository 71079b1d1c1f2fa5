/*
 * Plain entity renderer, not GeckoLib. It bakes the crescent model once, and on each render call
 * it saves the pose, turns it by the blended yaw and pitch, draws the model with the fixed
 * texture, restores the pose, and then runs the parent render.
 */
package net.mcreator.emberandicicle.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.emberandicicle.client.model.Modelwindslash;
import net.mcreator.emberandicicle.entity.WindSlashEdgeEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Draws the wind slash with its flat crescent model, turned to the way the slash flies.
 */
public class WindSlashEdgeRenderer extends EntityRenderer<WindSlashEdgeEntity> {
	private static final ResourceLocation texture = new ResourceLocation("ember_and_icicle:textures/entities/windslashtexture.png");
	private final Modelwindslash<WindSlashEdgeEntity> model;

	public WindSlashEdgeRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The model is baked once per renderer from its registered layer, so that layer must
		// already be registered when this renderer is built.
		model = new Modelwindslash<>(context.m_174023_(Modelwindslash.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(WindSlashEdgeEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110473_(this.m_5478_(entityIn)));
		poseStack.m_85836_();
		// Yaw then pitch, both blended between ticks, as for the ice spike.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) - 180.0F));
		// With a blend fraction of 0.5 between a previous pitch of 10 and a current pitch of 30,
		// the model tilts by 20 degrees.
		poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_())));
		// The four 1.0F factors leave the texture's colour and alpha unchanged.
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
		// The parent call comes after the pose is restored, so it sees the pose without the
		// slash's rotations.
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(WindSlashEdgeEntity entity) {
		return texture;
	}
}
