/*
 * Draws the placed Cryoicebreakerplace block entity through GeckoLib. The block model is built at
 * construction, and the render type tracks whatever texture the renderer resolves for that entity.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.CryoicebreakerplaceTileEntity;
import net.mcreator.emberandicicle.block.model.CryoicebreakerplaceBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CryoicebreakerplaceTileRenderer extends GeoBlockRenderer<CryoicebreakerplaceTileEntity> {
	public CryoicebreakerplaceTileRenderer() {
		super(new CryoicebreakerplaceBlockModel());
	}

	/**
	 * This ignores the texture parameter and calls RenderType.m_110473_ on the location that
	 * getTextureLocation returns for the entity.
	 */
	@Override
	public RenderType getRenderType(CryoicebreakerplaceTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
