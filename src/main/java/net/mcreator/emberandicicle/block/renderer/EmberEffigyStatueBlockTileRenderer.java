/*
 * Renders the placed EmberEffigyStatueBlock block entity with GeckoLib. It builds its render type
 * from the entity's resolved texture, just as the other renderers do. It also pins m_142163_ and
 * m_5932_ to constant results.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.EmberEffigyStatueBlockTileEntity;
import net.mcreator.emberandicicle.block.model.EmberEffigyStatueBlockBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class EmberEffigyStatueBlockTileRenderer extends GeoBlockRenderer<EmberEffigyStatueBlockTileEntity> {
	public EmberEffigyStatueBlockTileRenderer() {
		super(new EmberEffigyStatueBlockBlockModel());
	}

	/**
	 * The passed texture is discarded, and RenderType.m_110473_ receives
	 * getTextureLocation(animatable) instead.
	 */
	@Override
	public RenderType getRenderType(EmberEffigyStatueBlockTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	/**
	 * This returns 32 on every call and reads no state.
	 */
	public int m_142163_() {
		return 32;
	}

	/**
	 * This returns false for every entity, whatever its state.
	 */
	@Override
	public boolean m_5932_(EmberEffigyStatueBlockTileEntity animatable) {
		return false;
	}
}
