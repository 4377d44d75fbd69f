// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: IForgeRegistry views over the built-in registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new View<>(BuiltInRegistries.ITEM);
	public static final IForgeRegistry<Block> BLOCKS = new View<>(BuiltInRegistries.BLOCK);
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new View<>(BuiltInRegistries.f_256876_);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new View<>(BuiltInRegistries.MENU);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new View<>(BuiltInRegistries.BLOCK_ENTITY_TYPE);

	/**
	 * A read-only view of a vanilla registry; unlike Forge's registries it offers only key lookups
	 * and no registration.
	 */
	private record View<V>(Registry<V> registry) implements IForgeRegistry<V> {
		@SuppressWarnings("unchecked")
		public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.key(); }
		public ResourceLocation getKey(V value) { return registry.getKey(value); }
		public V getValue(ResourceLocation key) { return registry.m_7745_(key); }
	}
}
