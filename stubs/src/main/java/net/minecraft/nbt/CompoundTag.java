// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: string-keyed map of tags in insertion order.
package net.minecraft.nbt;

import java.util.*;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	/**
	 * Keeps insertion order; Minecraft's compound uses a hash map, whose iteration order is
	 * unspecified.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public byte getId() { return 10; }

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public boolean isEmpty() { return tags.isEmpty(); }

	@Nullable
	public Tag m_128365_(String key, Tag value) { return tags.put(key, java.util.Objects.requireNonNull(value)); }

	@Nullable
	public Tag get(String key) { return tags.get(key); }

	public void putByte(String key, byte value) { tags.put(key, new NumericTag(1, value)); }

	public void putShort(String key, short value) { tags.put(key, new NumericTag(2, value)); }

	public void m_128405_(String key, int value) { tags.put(key, new NumericTag(3, value)); }

	public void putString(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

	public void m_128379_(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }

	public boolean m_128441_(String key) { return tags.containsKey(key); }

	public boolean m_128425_(String key, int tagType) {
		Tag t = tags.get(key);
		return t != null && (t.getId() == tagType || tagType == 99 && t instanceof NumericTag);
	}

	private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }

	public byte getByte(String key) { return number(key).byteValue(); }

	public int m_128451_(String key) { return number(key).intValue(); }

	public boolean m_128471_(String key) { return getByte(key) != 0; }

	public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

	public ListTag m_128437_(String key, int elementType) {
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
	}

	public void m_128473_(String key) { tags.remove(key); }

	public String getAsString() { return toString(); }

	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

	public int hashCode() { return tags.hashCode(); }

	/**
	 * Writes keys in map order and values without escaping, unlike Minecraft's text form, which
	 * sorts keys and escapes quotes.
	 */
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
		return b.append('}').toString();
	}
}
