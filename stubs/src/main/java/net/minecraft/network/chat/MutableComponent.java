// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	private MutableComponent(ComponentContents contents) { this.contents = contents; }

	public static MutableComponent create(ComponentContents contents) { return new MutableComponent(contents); }

	public ComponentContents m_214077_() { return contents; }

	public List<Component> getSiblings() { return siblings; }

	public Style getStyle() { return style; }

	public MutableComponent setStyle(Style style) {
		this.style = style;
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130938_(UnaryOperator<Style> modifier) { return setStyle(modifier.apply(style)); }

	public MutableComponent m_130940_(ChatFormatting format) { return setStyle(style.applyFormat(format)); }

	public boolean equals(Object o) {
		return o instanceof MutableComponent c && c.contents.equals(contents) && c.style.equals(style) && c.siblings.equals(siblings);
	}

	public int hashCode() { return java.util.Objects.hash(contents, style, siblings); }

	/**
	 * Gives only the plain text, whereas Minecraft's toString prints the contents, style and
	 * siblings as a structure.
	 */
	public String toString() { return getString(); }
}
