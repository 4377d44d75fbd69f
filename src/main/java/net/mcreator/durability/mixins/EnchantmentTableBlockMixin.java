/*
 * Replaces the enchanting table's menu provider so that opening the table shows
 * CustomEnchantmentMenu instead of the vanilla menu, keeping the block entity's name as the title.
 */
package net.mcreator.durability.mixins;

import javax.annotation.Nullable;

import net.mcreator.durability.CustomEnchantmentMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnchantmentTableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(EnchantmentTableBlock.class)
public abstract class EnchantmentTableBlockMixin {

    /**
     * @reason open the custom enchantment menu instead
     */
    @Overwrite
    @Nullable
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // Without an enchanting table block entity at pos, the result is null and no menu opens.
        BlockEntity blockentity = level.m_7702_(pos);
        if (blockentity instanceof EnchantmentTableBlockEntity enchantTableBlockEntity) {
            // The title is read once, when the provider is built.
            final Component name = enchantTableBlockEntity.m_5446_();

            // The lambda runs when the menu is created, building a fresh level access for this
            // level and pos each time.
            return new SimpleMenuProvider((id, inv, player) ->
                    new CustomEnchantmentMenu(id, inv, ContainerLevelAccess.m_39289_(level, pos)), name);
        }

        return null;
    }
}
