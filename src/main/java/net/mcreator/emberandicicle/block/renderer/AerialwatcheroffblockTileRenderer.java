/*
 * Draws the placed Aerialwatcheroffblock block entity through GeckoLib. A new block model is
 * created at construction, and each frame's render type comes from the texture that the renderer
 * resolves for that entity.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.AerialwatcheroffblockTileEntity;
import net.mcreator.emberandicicle.block.model.AerialwatcheroffblockBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AerialwatcheroffblockTileRenderer extends GeoBlockRenderer<AerialwatcheroffblockTileEntity> {
	public AerialwatcheroffblockTileRenderer() {
		super(new AerialwatcheroffblockBlockModel());
	}

	/**
	 * This builds the render type with RenderType.m_110473_ from getTextureLocation instead of
	 * from the texture parameter it receives.
	 */
	@Override
	public RenderType getRenderType(AerialwatcheroffblockTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
