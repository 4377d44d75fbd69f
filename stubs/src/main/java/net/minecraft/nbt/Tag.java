// Stand-in for Minecraft's net.minecraft.nbt.Tag: a named-binary-tag value with a type id.
package net.minecraft.nbt;

public interface Tag {
	byte getId();

	Tag m_6426_();

	String getAsString();
}
