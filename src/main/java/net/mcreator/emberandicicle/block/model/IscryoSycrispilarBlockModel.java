/*
 * Supplies GeckoLib with the model, animation and texture files for the placed Sycrispilar pillar.
 * The model and animation files are fixed and shared with the Yshaarpilar pillar. The texture is
 * chosen on each request from the block's ANIMATION property, so the same geometry can show a lit
 * face or an off face.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.IscryoSycrispilarBlock;
import net.mcreator.emberandicicle.block.entity.IscryoSycrispilarTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoSycrispilarBlockModel extends GeoModel<IscryoSycrispilarTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(IscryoSycrispilarTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoSycrispilarTileEntity animatable) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoSycrispilarTileEntity animatable) {
		int state = (Integer) animatable.m_58900_().m_61143_(IscryoSycrispilarBlock.ANIMATION);
		// Values 0 and 1 give the off texture. Any value of 2 or more, for example 3, gives the
		// lit texture.
		if (state >= 2) {
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartexts.png");
		} else {
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextsoff.png");
		}
	}
}
