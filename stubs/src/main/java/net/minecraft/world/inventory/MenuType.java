// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType: the registered kind of a menu, able to build its client copy.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
	public static final MenuType<AnvilMenu> ANVIL = register("anvil", AnvilMenu::new);
	public static final MenuType<GrindstoneMenu> GRINDSTONE = register("grindstone", GrindstoneMenu::new);
	public static final MenuType<SmithingMenu> SMITHING = register("smithing", SmithingMenu::new);
	public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3", ChestMenu::new);

	private final MenuSupplier<T> constructor;

	/**
	 * Takes no feature flags, unlike Minecraft's constructor, which also takes the FeatureFlagSet
	 * that enables the menu type.
	 */
	public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

	private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuSupplier<T> constructor) {
		return Registry.register(BuiltInRegistries.MENU, new ResourceLocation(id), new MenuType<>(constructor));
	}

	public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

	@Override
	public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
		return constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, inventory, extraData) : create(containerId, inventory);
	}

	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory);
	}
}
