// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (with ByteTag, ShortTag, IntTag): a tag holding one number of a given type id.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	NumericTag(int id, Number value) {
		this.id = (byte) id;
		this.value = value;
	}

	public Number getAsNumber() { return value; }

	public byte getId() { return id; }

	public Tag m_6426_() { return this; }

	public String getAsString() { return value.toString(); }

	public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }

	public int hashCode() { return value.hashCode(); }

	public String toString() { return value + (id == 1 ? "b" : id == 2 ? "s" : ""); }
}
