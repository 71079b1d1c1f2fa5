/*
 * GeckoLib renderer for the missile entity, with a new model and no changed inherited fields.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.ISMissileProjectileEntity;
import net.mcreator.emberandicicle.entity.model.ISMissileProjectileModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the ice sentinel's missile, drawn with its model and the texture the
 * entity names.
 */
public class ISMissileProjectileRenderer extends GeoEntityRenderer<ISMissileProjectileEntity> {
	public ISMissileProjectileRenderer(EntityRendererProvider.Context context) {
		super(context, new ISMissileProjectileModel());
	}

	@Override
	public RenderType getRenderType(ISMissileProjectileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The render type is built from getTextureLocation on every call, so the texture, buffer
		// and partial-tick arguments have no effect on the result.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
