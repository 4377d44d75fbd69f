// Stand-in for Minecraft's net.minecraft.world.inventory.tooltip.BundleTooltip: the picture of a bundle's contents in its tooltip.
package net.minecraft.world.inventory.tooltip;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class BundleTooltip implements TooltipComponent {
	private final NonNullList<ItemStack> items;
	private final int weight;

	public BundleTooltip(NonNullList<ItemStack> items, int weight) { this.items = items; this.weight = weight; }

	public int getWeight() { return weight; }
}
