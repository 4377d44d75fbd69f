// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: records every blit, fill, text, item and tooltip it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

/**
 * Nothing reaches the screen: each call is only appended to draws with a copy of the current pose,
 * unlike Minecraft, which renders through the buffer source.
 */
public class GuiGraphics {
	public record Draw(String kind, @Nullable ResourceLocation texture, boolean textureMissing, int x, int y, int w, int h,
					   float u, float v, int color, String text, Matrix4f pose) {}

	public final List<Draw> draws = new ArrayList<>();
	private final Minecraft minecraft;
	private final PoseStack pose = new PoseStack();
	private final MultiBufferSource.BufferSource bufferSource;

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
		this.minecraft = minecraft;
		this.bufferSource = bufferSource;
	}

	private void add(String kind, @Nullable ResourceLocation tex, int x, int y, int w, int h, float u, float v, int color, String text) {
		boolean missing = tex != null && minecraft.m_91097_().getTexture(tex) == null;
		draws.add(new Draw(kind, tex, missing, x, y, w, h, u, v, color, text, new Matrix4f(pose.last().pose())));
	}

	public PoseStack m_280168_() { return pose; }

	public MultiBufferSource.BufferSource m_280091_() { return bufferSource; }

	public void m_280262_() { bufferSource.endBatch(); }

	public void m_280218_(ResourceLocation atlas, int x, int y, int u, int v, int width, int height) {
		add("blit", atlas, x, y, width, height, u, v, -1, "");
	}

	public void m_280163_(ResourceLocation atlas, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
		add("blit", atlas, x, y, width, height, u, v, -1, "");
	}

	public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
		add("fill", null, Math.min(minX, maxX), Math.min(minY, maxY), Math.abs(maxX - minX), Math.abs(maxY - minY), 0, 0, color, "");
	}

	public void fillGradient(int minX, int minY, int maxX, int maxY, int colorFrom, int colorTo) {
		add("gradient", null, minX, minY, maxX - minX, maxY - minY, 0, 0, colorFrom, Integer.toHexString(colorTo));
	}

	public int m_280488_(Font font, @Nullable String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); }

	public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
		if (text == null) return 0;
		int w = font.m_92895_(text);
		add("text", null, x, y, w, font.lineHeight, 0, 0, color, text);
		return x + w + (dropShadow ? 1 : 0);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	public void m_280554_(Font font, FormattedText text, int x, int y, int lineWidth, int color) {
		for (String line : font.split(text.getString(), lineWidth)) {
			m_280056_(font, line, x, y, color, false);
			y += font.lineHeight;
		}
	}

	public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) {
		if (!lines.isEmpty())
			add("tooltip", null, mouseX, mouseY, 0, 0, 0, 0, -1, lines.stream().map(Component::getString).collect(Collectors.joining("\n")));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		if (!stack.m_41619_()) add("item", null, x, y, 16, 16, 0, 0, -1, String.valueOf(BuiltInRegistries.ITEM.getKey(stack.m_41720_())));
	}

	public void renderItemDecorations(Font font, ItemStack stack, int x, int y, @Nullable String text) {
		if (stack.m_41619_()) return;
		pose.m_85836_();
		if (stack.m_41613_() != 1 || text != null) {
			String s = text == null ? String.valueOf(stack.m_41613_()) : text;
			pose.m_252880_(0.0F, 0.0F, 200.0F);
			m_280056_(font, s, x + 17 - font.m_92895_(s), y + 9, 0xFFFFFF, true);
		}
		// No cooldown overlay is drawn here, unlike Minecraft, which shades the slot for an item
		// on the local player's cooldown.
		if (stack.m_41720_().isBarVisible(stack)) {
			m_280509_(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
			m_280509_(x + 2, y + 13, x + 2 + stack.m_41720_().getBarWidth(stack), y + 14, stack.m_41720_().getBarColor(stack) | 0xFF000000);
		}
		pose.m_85849_();
	}
}
