// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents: the own content of a component (literal text or a translation).
package net.minecraft.network.chat;

public interface ComponentContents {
	String getString();
}
