// Stand-in for Minecraft's net.minecraft.world.item.DyeColor: the 16 dye colours with text colours and Forge's dye tags.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;

public enum DyeColor {
	WHITE(0xFFFFFF), ORANGE(0xFF681F), MAGENTA(0xFF00FF), LIGHT_BLUE(0x9AC0CD), YELLOW(0xFFFF00), LIME(0xBFFF00),
	PINK(0xFF69B4), GRAY(0x808080), LIGHT_GRAY(0xD3D3D3), CYAN(0x00FFFF), PURPLE(0xA020F0), BLUE(0x0000FF),
	BROWN(0x8B4513), GREEN(0x00FF00), RED(0xFF0000), BLACK(0x000000);

	private final int textColor;
	private final TagKey<Item> tag;

	DyeColor(int textColor) {
		this.textColor = textColor;
		this.tag = ItemTags.create(new ResourceLocation("forge", "dyes/" + name().toLowerCase(java.util.Locale.ROOT)));
	}

	public int m_41071_() { return textColor; }

	@Nullable
	public static DyeColor getColor(ItemStack stack) {
		// Only the Forge dye tags are checked, whereas Forge first returns a DyeItem's own colour.
		for (DyeColor color : values()) if (stack.m_204117_(color.tag)) return color;
		return null;
	}
}
