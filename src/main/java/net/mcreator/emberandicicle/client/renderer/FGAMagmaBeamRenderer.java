package net.mcreator.emberandicicle.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.emberandicicle.entity.FGAMagmaBeamEntity;
import net.mcreator.emberandicicle.entity.model.FGAMagmaBeamModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the fire gargoyle's magma beam, drawn with its model and the texture the
 * entity names.
 */
public class FGAMagmaBeamRenderer extends GeoEntityRenderer<FGAMagmaBeamEntity> {
	/**
	 * Each renderer builds its own model instance.
	 */
	public FGAMagmaBeamRenderer(EntityRendererProvider.Context context) {
		super(context, new FGAMagmaBeamModel());
	}

	@Override
	public RenderType getRenderType(FGAMagmaBeamEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is not used. The location is looked up again from the animatable.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	/**
	 * The beam model is one block long along the facing: it is tilted by the synced pitch and
	 * stretched to the synced length.
	 */
	@Override
	protected void applyRotations(FGAMagmaBeamEntity animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
		// The gargoyle turns the beam's body, so the base rotation gives the yaw.
		super.applyRotations(animatable, poseStack, ageInTicks, rotationYaw, partialTick);
		// The pitch comes after the yaw so it tilts about the beam's own side axis. Swapping the
		// two tilts the beam about a world axis instead.
		poseStack.m_252781_(Axis.f_252529_.m_252977_(-animatable.getBeamPitch()));
		// Only depth is scaled. A length of 12 draws a 12-block beam of unchanged width and
		// height, and a length of 0 flattens it away.
		poseStack.m_85841_(1.0f, 1.0f, animatable.getBeamLength());
	}
}
