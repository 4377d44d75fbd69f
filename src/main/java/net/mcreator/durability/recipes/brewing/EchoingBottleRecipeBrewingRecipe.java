/*
 * Adds a brewing recipe that turns one vanilla item, brewed with another vanilla item, into the
 * mod's echoing bottle. The recipe is registered once during common setup. After that, the brewing
 * stand calls isInput and isIngredient to accept items and getOutput to get the result.
 */
package net.mcreator.durability.recipes.brewing;

import net.mcreator.durability.init.DurabilityModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EchoingBottleRecipeBrewingRecipe implements IBrewingRecipe {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the registration on the main thread rather than the parallel setup
		// thread.
		event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new EchoingBottleRecipeBrewingRecipe()));
	}

	@Override
	public boolean isInput(ItemStack input) {
		return Ingredient.m_43927_(new ItemStack(Items.f_42612_)).test(input);
	}

	@Override
	public boolean isIngredient(ItemStack ingredient) {
		return Ingredient.m_43927_(new ItemStack(Items.f_220224_)).test(ingredient);
	}

	@Override
	public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		if (isInput(input) && isIngredient(ingredient)) {
			return new ItemStack(DurabilityModItems.ECHOING_BOTTLE.get());
		}
		// An empty stack means this recipe gives no result for the pair, so the registry moves on
		// to other recipes.
		return ItemStack.f_41583_;
	}
}
