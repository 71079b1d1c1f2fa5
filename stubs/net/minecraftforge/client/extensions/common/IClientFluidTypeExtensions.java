// Stand-in for Forge's IClientFluidTypeExtensions (not the real Forge): a fluid type's client textures.
package net.minecraftforge.client.extensions.common;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IClientFluidTypeExtensions {
	@Nullable
	default ResourceLocation getStillTexture() {
		return null;
	}

	@Nullable
	default ResourceLocation getFlowingTexture() {
		return null;
	}
}
