/*
 * GeckoLib block-entity renderer for the placed Automatoncryoblock. It owns one block model, and
 * each render type is derived from the texture looked up for the entity.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.AutomatoncryoblockTileEntity;
import net.mcreator.emberandicicle.block.model.AutomatoncryoblockBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AutomatoncryoblockTileRenderer extends GeoBlockRenderer<AutomatoncryoblockTileEntity> {
	public AutomatoncryoblockTileRenderer() {
		super(new AutomatoncryoblockBlockModel());
	}

	/**
	 * The render type is built with RenderType.m_110473_ from the looked-up texture location. The
	 * texture parameter is ignored.
	 */
	@Override
	public RenderType getRenderType(AutomatoncryoblockTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
