/*
 * Gives GeckoLib the shared ispilarpuzzleblock animation and geometry for
 * IscryoRykarnpilarTileEntity. It picks a lit or unlit texture from the ANIMATION property of
 * IscryoRykarnpilarBlock.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.IscryoRykarnpilarBlock;
import net.mcreator.emberandicicle.block.entity.IscryoRykarnpilarTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoRykarnpilarBlockModel extends GeoModel<IscryoRykarnpilarTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(IscryoRykarnpilarTileEntity anim) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoRykarnpilarTileEntity anim) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoRykarnpilarTileEntity anim) {
		var state = anim.m_58900_().m_61143_(IscryoRykarnpilarBlock.ANIMATION);
		// A value of 2 or more, such as 2 or 3, gives puzzleispilartextr, while 0 or 1 gives
		// puzzleispilartextroff. The value is read through m_58900_ and m_61143_ on every call, so
		// the texture follows the current state.
		if (state >= 2)											   ///Sets blocks texture
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextr.png");
		else
	    return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextroff.png");
	}

}
