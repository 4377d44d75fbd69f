// Stand-in for Minecraft's net.minecraft.core.NonNullList: a list that refuses nulls; fixed-size lists reset to a default.
package net.minecraft.core;

import java.util.*;
import javax.annotation.Nullable;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	@Nullable
	private final E defaultValue;

	private NonNullList(List<E> list, @Nullable E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
		Objects.requireNonNull(defaultValue);
		// Backed by a growable list, so add and remove work; Minecraft's sized lists are
		// fixed-size and throw there.
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
	}

	public E get(int index) { return list.get(index); }

	public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }

	public void add(int index, E value) { list.add(index, Objects.requireNonNull(value)); }

	public E remove(int index) { return list.remove(index); }

	public int size() { return list.size(); }

	public void clear() {
		if (defaultValue == null) super.clear();
		else Collections.fill(list, defaultValue);
	}
}
