package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.entity.model.IceSentinelModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ice sentinel, drawn with its model and the texture the entity names.
 * The shield layer draws the ice shield on top while it holds.
 */
public class IceSentinelRenderer extends GeoEntityRenderer<IceSentinelEntity> {
	/**
	 * Each renderer builds its own model instance.
	 */
	public IceSentinelRenderer(EntityRendererProvider.Context context) {
		super(context, new IceSentinelModel());
		// 2.0f, the largest value among these renderers.
		this.f_114477_ = 2.0f;
		// The layer is added after the base setup. It receives this renderer so it can draw over
		// the same model.
		this.addRenderLayer(new IceSentinelShieldLayer(this));
	}

	@Override
	public RenderType getRenderType(IceSentinelEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is not used. The location is looked up again from the animatable.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
