// Stand-in for Minecraft's ListTag (not the real game): an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	public byte m_7060_() {
		return 9;
	}

	byte elementType() {
		return list.isEmpty() ? 0 : list.get(0).m_7060_();
	}

	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		list.forEach(t -> copy.list.add(t.m_6426_()));
		return copy;
	}

	/** The compound at the index; an empty one when the index or type does not fit. */
	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Tag set(int index, Tag tag) {
		check(tag);
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		check(tag);
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		return list.remove(index);
	}

	private void check(Tag tag) {
		if (!list.isEmpty() && tag.m_7060_() != elementType())
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType());
	}
}
