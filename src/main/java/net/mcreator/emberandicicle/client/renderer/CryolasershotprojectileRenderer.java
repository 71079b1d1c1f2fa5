/*
 * GeckoLib renderer for the laser shot entity. Like the meteor and fireball renderers, it leaves
 * the inherited float at its default and only supplies a model.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.CryolasershotprojectileEntity;
import net.mcreator.emberandicicle.entity.model.CryolasershotprojectileModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the drone's cryo laser shot, drawn with its model and the texture the
 * entity names.
 */
public class CryolasershotprojectileRenderer extends GeoEntityRenderer<CryolasershotprojectileEntity> {
	public CryolasershotprojectileRenderer(EntityRendererProvider.Context context) {
		super(context, new CryolasershotprojectileModel());
	}

	@Override
	public RenderType getRenderType(CryolasershotprojectileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// getTextureLocation is called every time, so the texture comes from that lookup and not
		// from the texture parameter, which goes unused.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
