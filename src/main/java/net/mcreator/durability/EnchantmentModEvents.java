/*
 * Binds each listed menu type to the screen class the client opens for it. The binding runs during
 * client setup on the mod event bus. Each factory receives the menu, the player inventory and the
 * title, and passes them to the screen constructor.
 */
package net.mcreator.durability;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "durability", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EnchantmentModEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The registrations are queued through enqueueWork rather than run inline in the event
        // handler.
        event.enqueueWork(() -> {
            // Each factory pairs one menu type with one screen class, so a type left out here has
            // no screen registered by this handler.
            MenuScreens.m_96206_(DurabilityModMenuTypes.CUSTOM_ENCHANTMENT.get(), (menu, playerInventory, title) ->
                    new CustomEnchantmentScreen(menu, playerInventory, title));
            MenuScreens.m_96206_(DurabilityModMenuTypes.GILDING_TABLE_MENU.get(), (menu, inventory, title) ->
                    new GildingTableScreen(menu, inventory, title));
            MenuScreens.m_96206_(DurabilityModMenuTypes.ECHOING_CHAMBER_MENU.get(), (menu, inventory, title) ->
                    new EchoingChamberScreen(menu, inventory, title));
            MenuScreens.m_96206_(DurabilityModMenuTypes.FLETCHING_MENU.get(), (menu, inventory, title) ->
                    new FletchingScreen(menu, inventory, title));
        });
    }
}
