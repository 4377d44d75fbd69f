// Stand-in for Minecraft's net.minecraft.stats.Stats: the vanilla statistics that are named.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Stats {
	private Stats() {}

	public static final ResourceLocation f_12964_ = new ResourceLocation("enchant_item");
	public static final StatType<Item> f_12982_ = new StatType<>(new ResourceLocation("used"));
}
