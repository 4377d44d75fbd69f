/*
 * Registers the mod's items: a drinkable bottle, a cloak helmet, and one block item for each block
 * in the block register. Block items go through a helper that names the item from the block's id
 * and resolves the block lazily inside the supplier, because the block exists only after block
 * registration has run.
 */
package net.mcreator.durability.init;

import net.mcreator.durability.item.CloakItem;
import net.mcreator.durability.item.EchoingBottleItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DurabilityModItems {

	/**
	 * This must stay the first static field, because the register calls below run during class
	 * initialization in textual order.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "durability");

	// ---------------------------------------------------------------------------
	// Items
	// ---------------------------------------------------------------------------
	public static final RegistryObject<Item> ECHOING_BOTTLE =
			REGISTRY.register("echoing_bottle", EchoingBottleItem::new);
	
	
	public static final RegistryObject<Item> CLOAK_HELMET =
		REGISTRY.register("cloak_helmet", CloakItem.Helmet::new);

	// ---------------------------------------------------------------------------
	// Block items — one per new block
	// ---------------------------------------------------------------------------
	public static final RegistryObject<Item> GILDING_TABLE =
			block(DurabilityModBlocks.GILDING_TABLE);
	public static final RegistryObject<Item> ECHOING_CHAMBER =
			block(DurabilityModBlocks.ECHOING_CHAMBER);

	// ---------------------------------------------------------------------------
	// Helper
	// ---------------------------------------------------------------------------
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// Calling block.get() outside this supplier would fail, because the class loads before
		// blocks are registered.
		return REGISTRY.register(block.getId().m_135815_(),
				() -> new BlockItem(block.get(), new Item.Properties()));
	}
}
