// Stand-in for Minecraft's net.minecraft.network.chat.contents.LiteralContents: fixed literal text.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record LiteralContents(String text) implements ComponentContents {
	public String getString() { return text; }
}
