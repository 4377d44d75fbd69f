// Stand-in for Forge's net.minecraftforge.common.Tags: Forge's common item tags (contents in data/forge/tags/items).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.item.Item;

public class Tags {
	public static class Items {
		public static final TagKey<Item> DYES = tag("dyes");
		public static final TagKey<Item> ENCHANTING_FUELS = tag("enchanting_fuels");

		private static TagKey<Item> tag(String name) { return ItemTags.create(new ResourceLocation("forge", name)); }
	}
}
