// Stand-in for Forge's RegistryManager (not the real Forge): one registry per registry key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
	public static final RegistryManager ACTIVE = new RegistryManager();
	private final Map<ResourceLocation, ForgeRegistry<?>> registries = new TreeMap<>();

	@SuppressWarnings("unchecked")
	public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
		// An unknown key gets a new empty registry here; Forge returns null.
		return (ForgeRegistry<V>) registries.computeIfAbsent(key.m_135782_(), id -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
	}

	/** The registries in the order the host fills them: blocks, items, then the others by id. */
	public synchronized List<ForgeRegistry<?>> inLoadOrder() {
		List<ForgeRegistry<?>> ordered = new ArrayList<>(registries.values());
		ordered.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> loadRank(r.getRegistryKey().m_135782_())).thenComparing(r -> r.getRegistryKey().m_135782_().toString()));
		return ordered;
	}

	private static int loadRank(ResourceLocation id) {
		return id.m_135815_().equals("block") ? 0 : id.m_135815_().equals("item") ? 1 : 2;
	}
}
