// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: matches stacks of any of its items.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of());
	/**
	 * Only a fixed item list is kept here, whereas vanilla ingredients can also match item tags.
	 */
	private final List<Item> items;

	private Ingredient(List<Item> items) { this.items = items; }

	public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList()); }

	public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).toList()); }

	public boolean test(@Nullable ItemStack stack) {
		if (stack == null) return false;
		return items.isEmpty() ? stack.m_41619_() : items.contains(stack.m_41720_());
	}
}
