// Stand-in for Minecraft's RenderType (not the real game): a named render layer with its texture, compared by value.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture, float u, float v) {
	private static RenderType of(String name, ResourceLocation texture) {
		return new RenderType(name, texture, 0, 0);
	}

	public static RenderType m_110466_() { // translucent (block layer)
		return of("translucent", null);
	}

	public static RenderType m_110452_(ResourceLocation texture) { // entityCutout
		return of("entity_cutout", texture);
	}

	public static RenderType m_110458_(ResourceLocation texture) { // entityCutoutNoCull
		return of("entity_cutout_no_cull", texture);
	}

	public static RenderType m_110473_(ResourceLocation texture) { // entityTranslucent
		return of("entity_translucent", texture);
	}

	public static RenderType m_110467_(ResourceLocation texture) { // itemEntityTranslucentCull
		return of("item_entity_translucent_cull", texture);
	}

	public static RenderType m_110436_(ResourceLocation texture, float u, float v) { // energySwirl
		return new RenderType("energy_swirl", texture, u, v);
	}
}
