// Stand-in for GeckoLib's GeoEntityRenderer (not the real library): draws an animated entity through the GeckoLib pipeline, turned to its body yaw and scaled.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
	protected final GeoModel<T> model;
	protected float scaleWidth = 1, scaleHeight = 1;

	public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
		super(renderManager);
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public long getInstanceId(T animatable) {
		return animatable.m_19879_();
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return getTextureLocation(animatable);
	}

	@Override
	public List<GeoRenderLayer<T>> getRenderLayers() {
		return renderLayers;
	}

	public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
		renderLayers.add(renderLayer);
		return this;
	}

	/** Limb swing speed from how far the entity moved since last tick, as the game measures walking. */
	@Override
	public AnimationState<T> animationState(T animatable, float partialTick) {
		// The amount here comes from movement since the last tick and limb swing is passed as 0;
		// GeckoLib reads the living entity's walk animation for both.
		float limbSwingAmount = 0;
		if (animatable instanceof LivingEntity) {
			double dx = animatable.m_20185_() - animatable.f_19854_, dz = animatable.m_20189_() - animatable.f_19856_;
			limbSwingAmount = Math.min(1, (float) Math.sqrt(dx * dx + dz * dz) * 4);
		}
		return new AnimationState<>(animatable, 0, limbSwingAmount, partialTick, !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F));
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	@Override
	public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (!isReRender && (scaleWidth != 1 || scaleHeight != 1))
			poseStack.m_85841_(scaleWidth, scaleHeight, scaleWidth);
	}

	@Override
	public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		if (!isReRender) {
			float yaw = animatable instanceof LivingEntity living ? living.f_20883_ : animatable.m_146908_();
			applyRotations(animatable, poseStack, animatable.f_19797_ + partialTick, yaw, partialTick);
		}
		GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** Turns the model to the body's yaw, and tips a dying living entity over. */
	protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
		// Only yaw and the death tip-over are applied; GeckoLib also handles sleeping, spin
		// attacks, freezing shake and upside-down names.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180F - rotationYaw));
		if (animatable instanceof LivingEntity living && living.f_20919_ > 0) {
			float death = Math.min(1, (float) Math.sqrt((living.f_20919_ + partialTick - 1F) / 20F * 1.6F));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(death * getDeathMaxRotation(animatable)));
		}
	}

	protected float getDeathMaxRotation(T animatable) {
		return 90;
	}
}
