// Stand-in for GeckoLib's GeoBlockRenderer (not the real library): draws an animated block entity through the GeckoLib pipeline, centred on its block.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T>, GeoRenderer<T> {
	protected final GeoModel<T> model;

	public GeoBlockRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	/** The block position packed into a long, as the game packs it. */
	@Override
	public long getInstanceId(T animatable) {
		BlockPos pos = animatable.m_58899_();
		return ((long) pos.m_123341_() & 0x3FFFFFF) << 38 | ((long) pos.m_123343_() & 0x3FFFFFF) << 12 | ((long) pos.m_123342_() & 0xFFF);
	}

	@Override
	public void m_6922_(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		defaultRender(poseStack, animatable, bufferSource, null, null, 0, partialTick, packedLight);
	}

	@Override
	public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The model is only centred on the block; GeckoLib's block renderer also turns it to the
		// block's facing.
		poseStack.m_85836_();
		poseStack.m_85837_(0.5, 0, 0.5);
		GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
