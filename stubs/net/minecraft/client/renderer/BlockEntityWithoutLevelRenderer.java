// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (not the real game): the custom item renderer base; draws nothing itself.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
	/** The game draws its own special items (chests, shields) here; the host has none. */
	public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) { // renderByItem
	}
}
