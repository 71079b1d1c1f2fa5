// Stand-in for Minecraft's NonNullList (not the real game): a list without nulls; a sized one clears back to its default.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;

	private NonNullList(List<E> list, E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	/** A fixed-size list filled with the default value. */
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
		Object[] items = new Object[size];
		Arrays.fill(items, Objects.requireNonNull(defaultValue));
		return new NonNullList<>(Arrays.asList((E[]) items), defaultValue);
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public E set(int index, E value) {
		return list.set(index, Objects.requireNonNull(value));
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public void clear() {
		for (int i = 0; i < size(); i++)
			set(i, defaultValue);
	}
}
