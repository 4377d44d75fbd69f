// Stand-in for Forge's net.minecraftforge.common.brewing.BrewingRecipeRegistry: the registered brewing recipes, asked in order.
package net.minecraftforge.common.brewing;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public final class BrewingRecipeRegistry {
	private static final List<IBrewingRecipe> recipes = new ArrayList<>();

	private BrewingRecipeRegistry() {}

	public static synchronized boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }

	public static synchronized ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		// Forge also rejects an input whose count is not one, while this stub does not.
		if (input.m_41619_() || ingredient.m_41619_()) return ItemStack.f_41583_;
		for (IBrewingRecipe recipe : recipes) {
			ItemStack out = recipe.getOutput(input, ingredient);
			if (!out.m_41619_()) return out;
		}
		return ItemStack.f_41583_;
	}
}
