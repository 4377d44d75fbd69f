/*
 * Registers four menu types under the durability namespace. Each factory builds its menu from the
 * window id, the player inventory and the optional extra data buffer.
 */
package net.mcreator.durability;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DurabilityModMenuTypes {
	public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "durability");

	public static final RegistryObject<MenuType<CustomEnchantmentMenu>> CUSTOM_ENCHANTMENT = MENUS.register("custom_enchantment",
		() -> IForgeMenuType.create((windowId, inv, data) -> {
			// When extra data is present, the menu reads its state from it. Otherwise it uses the
			// constructor that takes only the window id and inventory.
			if (data != null) {
				return new CustomEnchantmentMenu(windowId, inv, data);
			} else {
				return new CustomEnchantmentMenu(windowId, inv);
			}
		}));
	public static final RegistryObject<MenuType<GildingTableMenu>> GILDING_TABLE_MENU =
			MENUS.register("gilding_table_menu", () -> IForgeMenuType.create((id, inv, data) -> {
				if (data != null) {
					return new GildingTableMenu(id, inv, data);
				} else {
					// Without extra data, the gilding table menu gets
					// ContainerLevelAccess.f_39287_.
					return new GildingTableMenu(id, inv, ContainerLevelAccess.f_39287_);
				}
			}));
	public static final RegistryObject<MenuType<EchoingChamberMenu>> ECHOING_CHAMBER_MENU =
			MENUS.register("echoing_chamber", () -> IForgeMenuType.create((id, inv, data) -> new EchoingChamberMenu(id, inv, data)));

	public static final RegistryObject<MenuType<FletchingMenu>> FLETCHING_MENU =
			MENUS.register("fletching_menu", () -> IForgeMenuType.create((id, inv, data) -> {
				if (data != null) {
					return new FletchingMenu(id, inv, data);
				} else {
					// Same fallback as the gilding table: without extra data the menu gets
					// ContainerLevelAccess.f_39287_.
					return new FletchingMenu(id, inv, ContainerLevelAccess.f_39287_);
				}
			}));
}
