package net.mcreator.emberandicicle.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.emberandicicle.entity.ISIceBeamATKEntity;
import net.mcreator.emberandicicle.entity.model.ISIceBeamATKModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ice sentinel's ray, drawn with its model and the texture the entity
 * names.
 */
public class ISIceBeamATKRenderer extends GeoEntityRenderer<ISIceBeamATKEntity> {
	/**
	 * Each renderer builds its own model instance.
	 */
	public ISIceBeamATKRenderer(EntityRendererProvider.Context context) {
		super(context, new ISIceBeamATKModel());
	}

	@Override
	public RenderType getRenderType(ISIceBeamATKEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is not used. The location is looked up again from the animatable.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	/**
	 * The beam model is one block long along the facing: it is tilted by the synced pitch and
	 * stretched to the synced length.
	 */
	@Override
	protected void applyRotations(ISIceBeamATKEntity animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
		// The sentinel only syncs the yaw, so it replaces the body rotation.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f - animatable.getBeamYaw()));
		// The pitch comes after the yaw so it tilts about the beam's own side axis. Swapping the
		// two tilts the beam about a world axis instead.
		poseStack.m_252781_(Axis.f_252529_.m_252977_(-animatable.getBeamPitch()));
		// Only depth is scaled. A length of 12 draws a 12-block beam of unchanged width and
		// height, and a length of 0 flattens it away.
		poseStack.m_85841_(1.0f, 1.0f, animatable.getBeamLength());
	}
}
