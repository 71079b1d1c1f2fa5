// Stand-in for Minecraft's Holder (not the real game): a registry entry: its key, value and the tags bound to it.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T m_203334_();

	// unwrapKey
	Optional<ResourceKey<T>> m_203543_();

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		final Set<TagKey<T>> tags = new HashSet<>();

		Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> m_205785_() {
			return key;
		}

		@Override
		public T m_203334_() {
			return value;
		}

		@Override
		public Optional<ResourceKey<T>> m_203543_() {
			return Optional.of(key);
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
