// Stand-in for Forge's IClientItemExtensions (not the real Forge): an item's client rendering hooks (custom item renderer, armor model).
package net.minecraftforge.client.extensions.common;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	/** The extension the item gave in initializeClient, or DEFAULT. */
	static IClientItemExtensions of(ItemStack stack) {
		IClientItemExtensions extensions = stack.m_41720_().getRenderPropertiesInternal();
		return extensions != null ? extensions : DEFAULT;
	}

	/** The item's own renderer, or null when it is drawn from its plain item model. */
	@Nullable
	default BlockEntityWithoutLevelRenderer getCustomRenderer() {
		// Null in this stub; Forge's default returns the item renderer's shared block entity
		// renderer.
		return null;
	}

	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
		return original;
	}
}
