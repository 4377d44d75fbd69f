// Stand-in for Minecraft's net.minecraft.nbt.ListTag: ordered list of tags that all share one type.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	public byte getId() { return 9; }

	public byte getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }

	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list) copy.list.add(t.m_6426_());
		return copy;
	}

	private Tag checked(Tag t, int others) {
		if (others > 0 && t.getId() != getElementType())
			throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + getElementType());
		return t;
	}

	public CompoundTag m_128728_(int index) { return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag(); }

	public Tag get(int index) { return list.get(index); }

	public int size() { return list.size(); }

	/**
	 * On a one-element list any type is accepted, changing the element type; Minecraft throws
	 * unless the type matches.
	 */
	public Tag set(int index, Tag t) { return list.set(index, checked(t, list.size() - 1)); }

	public void add(int index, Tag t) { list.add(index, checked(t, list.size())); }

	public Tag remove(int index) { return list.remove(index); }

	public String getAsString() { return toString(); }
}
