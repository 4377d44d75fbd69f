// Stand-in for Minecraft's net.minecraft.client.gui.Font: text widths from a small per-character width table; no glyphs drawn.
package net.minecraft.client.gui;

import java.util.*;

public class Font {
	public final int lineHeight = 9;

	public int m_92895_(String text) {
		if (text == null) return 0;
		int w = 0;
		for (int i = 0; i < text.length(); i++) w += charWidth(text.charAt(i));
		return w;
	}

	/**
	 * Widths come from this fixed table, not from the loaded font's glyphs as in Minecraft.
	 */
	private static int charWidth(char c) {
		if ("i!.,:;|'".indexOf(c) >= 0) return 2;
		if (c == 'l' || c == '`') return 3;
		if ("It[] ".indexOf(c) >= 0) return 4;
		if ("fk<>\"()*{}".indexOf(c) >= 0) return 5;
		return 6;
	}

	public List<String> split(String text, int maxWidth) {
		List<String> lines = new ArrayList<>();
		String line = null;
		for (String word : text.split(" ")) {
			if (line != null && m_92895_(line + " " + word) > maxWidth) { lines.add(line); line = null; }
			line = line == null ? word : line + " " + word;
		}
		if (line != null) lines.add(line);
		return lines;
	}
}
