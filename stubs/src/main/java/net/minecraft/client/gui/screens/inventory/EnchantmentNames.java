// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.EnchantmentNames: seeded random gibberish for enchanting rows.
package net.minecraft.client.gui.screens.inventory;

import java.util.Random;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.*;

public class EnchantmentNames {
	private static final EnchantmentNames INSTANCE = new EnchantmentNames();
	/**
	 * This word list differs from Minecraft's, so the name for a given seed will not match the
	 * game's.
	 */
	private static final String[] WORDS = ("alto brisk cinder dusk ember fable glyph hollow ivory jolt kindle lumen murk onyx "
			+ "prism quill rune sable tidal umber vesper wisp yonder zephyr").split(" ");
	private final Random random = new Random();

	public static EnchantmentNames m_98734_() { return INSTANCE; }

	public void m_98735_(long seed) { random.setSeed(seed); }

	public FormattedText m_98737_(Font font, int maxWidth) {
		StringBuilder sb = new StringBuilder();
		int n = 3 + random.nextInt(2);
		for (int i = 0; i < n; i++) sb.append(i == 0 ? "" : " ").append(WORDS[random.nextInt(WORDS.length)]);
		String s = sb.toString();
		while (!s.isEmpty() && font.m_92895_(s) > maxWidth) s = s.substring(0, s.length() - 1);
		return Component.m_237113_(s);
	}
}
