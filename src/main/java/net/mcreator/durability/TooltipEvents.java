/*
 * For enchanted stacks with a level above 0 of a mod enchantment from DurabilityModEnchantments,
 * replaces each tooltip line built from an "enchantment." translation key with a version whose
 * style has m_178524_(true) set.
 */
package net.mcreator.durability;

import java.util.List;

import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "durability", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipEvents {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_41793_()) return;

        int obfuscationLevel = EnchantmentHelper.m_44843_(DurabilityModEnchantments.OBFUSCATION.get(), stack);
        if (obfuscationLevel <= 0) return;

        List<Component> tooltip = event.getToolTip();
        // Starts at 1 to skip the first line; lines are replaced in place, so the indices stay
        // valid during the loop.
        for (int i = 1; i < tooltip.size(); i++) {
            Component line = tooltip.get(i);
            if (line.m_214077_() instanceof TranslatableContents translatable) {
                if (translatable.m_237508_().startsWith("enchantment.")) {
                    // The new line is built from m_6881_ with m_178524_(true) applied to its style
                    // and is set back into the list at the same index.
                    tooltip.set(i, line.m_6881_().m_130938_(style -> style.m_178524_(true)));
                }
            }
        }
    }
}
