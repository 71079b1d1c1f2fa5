/*
 * Renders the wanderer armor through a GeckoLib armor renderer backed by the armor's model. The
 * constructor fills each armor slot with its own named bone, and the render type override builds
 * its type from the item's texture location.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.item.WandererArmorItem;
import net.mcreator.emberandicicle.item.model.WandererArmorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class WandererArmorArmorRenderer extends GeoArmorRenderer<WandererArmorItem> {

	public WandererArmorArmorRenderer() {
		super(new WandererArmorModel());
		// Each slot gets a parentless bone whose name is the armor bone name used for that slot.
		this.head = new GeoBone(null, "armorHead", false, 0.0, false, false);
		this.body = new GeoBone(null, "armorBody", false, 0.0, false, false);
		this.rightArm = new GeoBone(null, "armorRightArm", false, 0.0, false, false);
		this.leftArm = new GeoBone(null, "armorLeftArm", false, 0.0, false, false);
		this.rightLeg = new GeoBone(null, "armorRightLeg", false, 0.0, false, false);
		this.leftLeg = new GeoBone(null, "armorLeftLeg", false, 0.0, false, false);
		this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0, false, false);
		this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0, false, false);
	}

	@Override
	public RenderType getRenderType(WandererArmorItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed-in texture is ignored; the render type is always built from the texture
		// location that the renderer resolves for the item.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
