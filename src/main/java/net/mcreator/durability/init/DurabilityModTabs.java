/*
 * Places two of the mod's items into existing vanilla creative tabs while Forge builds their
 * contents, and the tab register declared here gets no entries of its own.
 */
package net.mcreator.durability.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

/**
 * This annotation registers the class itself on the mod bus, so the handler below must stay static
 * to be picked up.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DurabilityModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "durability");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Place our items into existing vanilla creative tabs
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			// Each of the two tab keys gets one item, and every other tab passes through
			// untouched.
			tabData.m_246326_(DurabilityModItems.CLOAK_HELMET.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(DurabilityModItems.ECHOING_BOTTLE.get());
		}
	}
}
