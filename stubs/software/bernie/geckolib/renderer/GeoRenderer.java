// Stand-in for GeckoLib's GeoRenderer (not the real library): the shared render pipeline: animate, then record the model, its visible bones and the render layers.
package software.bernie.geckolib.renderer;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	long getInstanceId(T animatable);

	default List<GeoRenderLayer<T>> getRenderLayers() {
		return List.of();
	}

	default ResourceLocation getTextureLocation(T animatable) {
		return getGeoModel().getTextureResource(animatable);
	}

	@Nullable
	default RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		return getGeoModel().getRenderType(animatable, texture);
	}

	/** Host: the frame's animation state of the animatable (entities add their movement). */
	default AnimationState<T> animationState(T animatable, float partialTick) {
		return new AnimationState<>(animatable, 0, 0, partialTick, false);
	}

	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, @Nullable RenderType renderType, @Nullable VertexConsumer buffer, float yaw, float partialTick, int packedLight) {
		poseStack.m_85836_();
		BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));
		if (renderType == null)
			renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
		if (renderType != null) {
			if (buffer == null)
				buffer = bufferSource.m_6299_(renderType);
			// Overlay and colour are fixed, so hurt tint and colour changes never show; GeckoLib
			// asks getPackedOverlay and getRenderColor.
			int overlay = OverlayTexture.f_118083_;
			preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, overlay, 1, 1, 1, 1);
			actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight, overlay, 1, 1, 1, 1);
			for (GeoRenderLayer<T> layer : getRenderLayers())
				layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, overlay);
		}
		poseStack.m_85849_();
	}

	default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	/** Animates (unless re-rendering), then records the model and its visible bones into the buffer. */
	default void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (!isReRender)
			getGeoModel().handleAnimations(animatable, getInstanceId(animatable), animationState(animatable, partialTick));
		buffer.draw(model, poseStack.pose());
		for (GeoBone bone : model.topLevelBones())
			renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	default void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (bone.isHidden())
			return;
		// No pivot, rotation, scale or cube output happens per bone; GeckoLib applies each bone's
		// transforms and writes its cubes' vertices.
		buffer.draw(bone, poseStack.pose());
		for (GeoBone child : bone.getChildBones())
			renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/** Draws the model again (for a layer), with the same animation pose. */
	default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
