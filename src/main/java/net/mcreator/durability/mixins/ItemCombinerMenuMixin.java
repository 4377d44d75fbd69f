/*
 * Accessor that exposes ItemCombinerMenu's inputSlots container and player fields through
 * generated getters for code working with combining menus.
 */
package net.mcreator.durability.mixins;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ItemCombinerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemCombinerMenu.class)
public interface ItemCombinerMenuMixin {

    @Accessor("inputSlots")
    Container getInputSlots();

    @Accessor("player")
    Player getPlayer();
}
