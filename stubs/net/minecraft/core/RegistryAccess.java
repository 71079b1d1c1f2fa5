// Stand-in for Minecraft's RegistryAccess (not the real game): the data-driven registries of a server, by registry key.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new LinkedHashMap<>();

	/** The registry for the key, made empty on first use; the host fills it. */
	@SuppressWarnings("unchecked")
	public synchronized <E> MappedRegistry<E> registry(ResourceKey<? extends Registry<E>> key) {
		return (MappedRegistry<E>) registries.computeIfAbsent(key, k -> new MappedRegistry<>(key));
	}

	@SuppressWarnings("unchecked")
	public synchronized <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
		return Optional.ofNullable((Registry<E>) registries.get(key));
	}

	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}
}
