// Stand-in for Minecraft's net.minecraft.nbt.StringTag: one string.
package net.minecraft.nbt;

public class StringTag implements Tag {
	private final String data;

	private StringTag(String data) { this.data = data; }

	public static StringTag m_129297_(String value) { return new StringTag(java.util.Objects.requireNonNull(value)); }

	public byte getId() { return 8; }

	public Tag m_6426_() { return this; }

	public String getAsString() { return data; }

	public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }

	public int hashCode() { return data.hashCode(); }

	/**
	 * Adds quotes without escaping, which Minecraft's text form applies.
	 */
	public String toString() { return '"' + data + '"'; }
}
