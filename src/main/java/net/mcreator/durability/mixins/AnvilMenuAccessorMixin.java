package net.mcreator.durability.mixins;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Accessor for the input and result slot containers of ItemCombinerMenu. */
@Mixin(ItemCombinerMenu.class)
public interface AnvilMenuAccessorMixin {
	/**
	 * The strings must match the ItemCombinerMenu field names, or the mixin fails to apply.
	 */
	@Accessor("inputSlots") Container getInputSlots();
	@Accessor("resultSlots") ResultContainer getResultSlots();
}
