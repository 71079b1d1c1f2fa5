// Stand-in for Forge's ForgeRegistry (not the real Forge): an ordered id-to-object map and its reverse.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	private ResourceLocation defaultKey;

	ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
		byId.put(id, value);
		// One object may take a second id here, with the reverse map keeping the later one, while
		// Forge throws.
		byValue.put(value, id);
	}

	@Override
	public V getValue(ResourceLocation id) {
		V value = byId.get(id);
		return value == null && defaultKey != null ? byId.get(defaultKey) : value;
	}

	/** Makes a defaulted registry: an unknown id gives the value under this key (e.g. air). */
	ForgeRegistry<V> withDefault(ResourceLocation key) {
		defaultKey = key;
		return this;
	}

	@Override
	public ResourceLocation getKey(V value) {
		// Unknown values give null here even when defaulted, while Forge returns the default key.
		return byValue.get(value);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Collection<V> getValues() {
		return Collections.unmodifiableCollection(byId.values());
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}
}
