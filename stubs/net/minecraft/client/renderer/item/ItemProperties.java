// Stand-in for Minecraft's ItemProperties (not the real game): item model properties registered per item.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

	public static ClampedItemPropertyFunction m_174570_(Item item, ResourceLocation name, ClampedItemPropertyFunction property) { // register
		PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
		return property;
	}

	@Nullable
	public static ClampedItemPropertyFunction m_117829_(Item item, ResourceLocation name) { // getProperty
		// Unlike the game, this stub checks no generic properties, such as damage or cooldown,
		// before the item's own.
		return PROPERTIES.getOrDefault(item, Map.of()).get(name);
	}
}
