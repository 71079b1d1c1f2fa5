/*
 * Gives GeckoLib the shared ispilarpuzzleblock animation and geometry for
 * IscryoOrvahnpilarTileEntity. It picks a lit or unlit texture from the ANIMATION property of
 * IscryoOrvahnpilarBlock.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.IscryoOrvahnpilarBlock;
import net.mcreator.emberandicicle.block.entity.IscryoOrvahnpilarTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoOrvahnpilarBlockModel extends GeoModel<IscryoOrvahnpilarTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(IscryoOrvahnpilarTileEntity anim) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoOrvahnpilarTileEntity anim) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoOrvahnpilarTileEntity anim) {
		var state = anim.m_58900_().m_61143_(IscryoOrvahnpilarBlock.ANIMATION);
		// A value of 2 or more, such as 2 or 3, gives puzzleispilartexto, while 0 or 1 gives
		// puzzleispilartextooff. The value is read through m_58900_ and m_61143_ on every call, so
		// the texture follows the current state.
		if (state >= 2)											   ///Sets blocks texture
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartexto.png");
		else
	    return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextooff.png");
	}

}
