/*
 * Adds entries to two vanilla creative tabs as they are built, placing each new stack right after
 * an existing anchor stack and making it visible both in that tab and in search.
 */
package net.mcreator.durability;

import net.mcreator.durability.init.DurabilityModBlocks;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Creative tab building is a mod-loading event, so this listens on the mod bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BundleInsertCreative {

    @SubscribeEvent
    public static void onBuildContents(BuildCreativeModeTabContentsEvent event) {
        // The tab key is checked so each insertion lands only in its intended tab.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.getEntries().putAfter(
                    new ItemStack(Items.f_271356_),
                    new ItemStack(Items.f_151058_),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
        }
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.getEntries().putAfter(new ItemStack(Items.f_42100_),
                    new ItemStack(DurabilityModBlocks.GILDING_TABLE.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The anchor is the gilding table just added, so that call must come first for the
            // echoing chamber to land right after it.
            event.getEntries().putAfter(new ItemStack(DurabilityModBlocks.GILDING_TABLE.get()),
                    new ItemStack(DurabilityModBlocks.ECHOING_CHAMBER.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

    }
}
