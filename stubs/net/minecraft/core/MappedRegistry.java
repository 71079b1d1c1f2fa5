// Stand-in for Minecraft's MappedRegistry (not the real game): a plain ordered registry, filled by the host (e.g. from data files).
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public synchronized Holder.Reference<T> register(ResourceKey<T> id, T value) {
		// Only the id is checked here, so one value under a second id just replaces its reverse
		// mapping; the game also rejects a duplicate value.
		if (byId.containsKey(id.m_135782_()))
			throw new IllegalStateException("Duplicate registration " + id.m_135782_() + " in " + key.m_135782_());
		Holder.Reference<T> holder = new Holder.Reference<>(id, value);
		byId.put(id.m_135782_(), holder);
		byValue.put(value, holder);
		return holder;
	}

	/** Puts the entries under the tag, as a tag file would. */
	public void bindTag(TagKey<T> tag, ResourceKey<T>... entries) {
		for (ResourceKey<T> entry : entries)
			m_246971_(entry).tags.add(tag);
	}

	@Override
	public ResourceKey<? extends Registry<T>> m_123023_() {
		return key;
	}

	@Override
	public T m_7745_(ResourceLocation id) {
		Holder.Reference<T> holder = byId.get(id);
		return holder == null ? null : holder.m_203334_();
	}

	@Override
	public ResourceLocation m_7981_(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.m_205785_().m_135782_();
	}

	@Override
	public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> id) {
		return Optional.ofNullable(byId.get(id.m_135782_()));
	}

	@Override
	public Set<ResourceLocation> m_6566_() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().stream().map(Holder.Reference::m_203334_).iterator();
	}
}
