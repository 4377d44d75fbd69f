/*
 * Adds a gray "Stack: N" line as the second tooltip line for items whose m_41741_ is above 1. It
 * does this only when no screen is open or an InventoryScreen is open, never in
 * CreativeModeInventoryScreen, and only while DO_DURABILITY_STACK is on.
 */
package net.mcreator.durability;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class StackNumberDisplay {

    private static boolean isPlayerInventoryContext() {
        Minecraft mc = Minecraft.m_91087_();
        // A null screen also counts, so tooltips shown with no screen open qualify.
        return mc.f_91080_ == null || mc.f_91080_ instanceof InventoryScreen;
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        if (stack.m_41741_() > 1) {
            if (!isPlayerInventoryContext()) return;
            if (Minecraft.m_91087_().f_91080_ instanceof CreativeModeInventoryScreen) return;
            if (!DurabilityClientConfig.DO_DURABILITY_STACK.get()) return;

            List<Component> tooltip = event.getToolTip();
            // Index 1 places the line right after the first entry; the tooltip must already have
            // at least one line, or add throws.
            tooltip.add(1, Component.m_237113_("Stack: " + stack.m_41613_()).m_130940_(ChatFormatting.GRAY));
        }
    }
}
