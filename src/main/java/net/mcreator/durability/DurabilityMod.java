/*
 * Startup wiring for the durability mod. The constructor attaches each deferred registry to the
 * mod event bus, registers one common and one client config spec, and sets up the disguise
 * networking. Nothing here creates content directly; the registries fill in when the bus fires its
 * registry events.
 */
package net.mcreator.durability;

import net.mcreator.durability.init.DurabilityModBlockEntities;
import net.mcreator.durability.init.DurabilityModBlocks;
import net.mcreator.durability.init.DurabilityModEnchantments;
import net.mcreator.durability.init.DurabilityModItems;
import net.mcreator.durability.init.DurabilityModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("durability")
public class DurabilityMod {
	public DurabilityMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Blocks are attached before block entities, matching DurabilityModBlockEntities, whose
		// chamber type looks up the chamber block when it is built.
		DurabilityModBlocks.REGISTRY.register(bus);
		DurabilityModItems.REGISTRY.register(bus);
		DurabilityModEnchantments.REGISTRY.register(bus);
		DurabilityModBlockEntities.REGISTRY.register(bus);
		DurabilityModMenuTypes.MENUS.register(bus);
		DurabilityModTabs.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DurabilityConfig.COMMON_SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DurabilityClientConfig.CLIENT_CONFIG);
		DisguiseNetworking.register();
	}
}
