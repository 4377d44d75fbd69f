// Stand-in for Minecraft's net.minecraft.network.chat.Style: immutable text style (RGB colour, bold, italic, obfuscated).
package net.minecraft.network.chat;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

/**
 * Holds four of Minecraft's style fields and keeps colour as an Integer, not a TextColor.
 */
public final class Style {
	public static final Style EMPTY = new Style(null, null, null, null);
	@Nullable final Integer color;
	@Nullable final Boolean bold, italic, obfuscated;

	private Style(@Nullable Integer color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean obfuscated) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.obfuscated = obfuscated;
	}

	@Nullable
	public Integer getColor() { return color; }

	public boolean isBold() { return bold == Boolean.TRUE; }

	public boolean isItalic() { return italic == Boolean.TRUE; }

	public boolean isObfuscated() { return obfuscated == Boolean.TRUE; }

	public Style m_178520_(int rgb) { return new Style(rgb & 0xFFFFFF, bold, italic, obfuscated); }

	public Style m_131136_(@Nullable Boolean b) { return new Style(color, b, italic, obfuscated); }

	public Style m_131155_(@Nullable Boolean b) { return new Style(color, bold, b, obfuscated); }

	public Style m_178524_(@Nullable Boolean b) { return new Style(color, bold, italic, b); }

	/**
	 * Minecraft maps RESET to EMPTY and sets underline or strikethrough, but here those formats
	 * fall to the colour branch.
	 */
	public Style applyFormat(ChatFormatting f) {
		return switch (f) {
			case OBFUSCATED -> m_178524_(true);
			case BOLD -> m_131136_(true);
			case ITALIC -> m_131155_(true);
			default -> m_178520_(f.getColor());
		};
	}

	public boolean equals(Object o) {
		return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic) && Objects.equals(s.obfuscated, obfuscated);
	}

	public int hashCode() { return Objects.hash(color, bold, italic, obfuscated); }
}
