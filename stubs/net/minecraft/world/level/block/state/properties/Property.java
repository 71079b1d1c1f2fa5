// Stand-in for Minecraft's Property (not the real game): a named block/fluid state property and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Equal only to itself here; the game treats properties of the same name, class and values as
 * equal.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
	}

	public abstract Collection<T> m_6908_();

	public String m_61708_() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
