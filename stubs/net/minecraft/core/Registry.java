// Stand-in for Minecraft's Registry (not the real game): ids mapped to values, with holders and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> m_123023_();

	/** The value under the id, or null. */
	T m_7745_(ResourceLocation id);

	ResourceLocation m_7981_(T value);

	Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

	Set<ResourceLocation> m_6566_();

	default boolean m_7804_(ResourceLocation id) {
		return m_7745_(id) != null;
	}

	default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key));
	}
}
