// Stand-in for Minecraft's ItemRenderer (not the real game): draws item stacks; items with a custom renderer use it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
	public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

	public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) { // renderStatic
		if (stack.m_41619_())
			return;
		// The game looks up the item's baked model first and uses a custom renderer only when that
		// model asks for one; this stub skips models and records the stack as a single draw.
		BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
		if (custom != null)
			custom.m_108829_(stack, context, poseStack, buffer, packedLight, packedOverlay);
		else
			buffer.m_6299_(RenderType.m_110467_(BLOCK_ATLAS)).draw(stack, poseStack.pose());
	}
}
