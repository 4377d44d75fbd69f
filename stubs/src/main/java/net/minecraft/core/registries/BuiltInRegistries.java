// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the game's registries; REGISTRY lists them in registration-event order (blocks first).
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
	public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("root")));
	/**
	 * Plain registries, so unknown ids give null; Minecraft's block and item registries default to
	 * air.
	 */
	public static final Registry<Block> BLOCK = add(Registries.BLOCK);
	public static final Registry<Item> ITEM = add(Registries.ITEM);
	public static final Registry<Enchantment> f_256876_ = add(Registries.ENCHANTMENT);
	public static final Registry<MenuType<?>> MENU = add(Registries.MENU);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.f_279569_);

	private static <T> Registry<T> add(ResourceKey<Registry<T>> key) {
		return (Registry<T>) REGISTRY.register(key.m_135782_(), new MappedRegistry<>(key));
	}
}
