/*
 * Exposes AnvilMenu's private repairItemCountCost field so the anvil cost mixin can read the count
 * and reset it.
 */
package net.mcreator.durability.mixins;

import net.minecraft.world.inventory.AnvilMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Accessor for the `repairItemCountCost` field inside AnvilMenu. */
@Mixin(AnvilMenu.class)
public interface AnvilMenuRepairAccessorMixin {
    @Accessor("repairItemCountCost") void setRepairItemCountCost(int cost);
    @Accessor("repairItemCountCost") int getRepairItemCountCost();
}
