/*
 * Gives GeckoLib the ispilarpuzzleblock animation and geometry for IscryoCaelyxpilarTileEntity. It
 * picks the texture from the ANIMATION property of IscryoCaelyxpilarBlock, so the pilar shows
 * either a lit or an unlit face.
 */
package net.mcreator.emberandicicle.block.model;

import net.mcreator.emberandicicle.block.IscryoCaelyxpilarBlock;
import net.mcreator.emberandicicle.block.entity.IscryoCaelyxpilarTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IscryoCaelyxpilarBlockModel extends GeoModel<IscryoCaelyxpilarTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(IscryoCaelyxpilarTileEntity anim) {
		return new ResourceLocation("ember_and_icicle", "animations/ispilarpuzzleblock.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(IscryoCaelyxpilarTileEntity anim) {
		return new ResourceLocation("ember_and_icicle", "geo/ispilarpuzzleblock.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(IscryoCaelyxpilarTileEntity anim) {
		// The ANIMATION value is fetched from the tile entity through m_58900_ and m_61143_ on
		// every texture lookup, so the texture follows state changes.
		var state = anim.m_58900_().m_61143_(IscryoCaelyxpilarBlock.ANIMATION);
		// Only a value of exactly 2 selects puzzleispilartextc. Values of 0, 1 and 3 all fall
		// through to the off texture, whereas the Orvahn and Rykarn models test for 2 or more.
		if (state == 2)											   ///Sets blocks texture
			return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextc.png");
		else
	    return new ResourceLocation("ember_and_icicle", "textures/block/puzzleispilartextcoff.png");
	}

}
