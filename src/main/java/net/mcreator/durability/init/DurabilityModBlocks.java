/*
 * Declares the mod's two blocks in a Forge deferred register under the "durability" namespace, and
 * the item register builds a matching block item for each one.
 */
package net.mcreator.durability.init;

import net.mcreator.durability.block.EchoingChamberBlock;
import net.mcreator.durability.block.GildingTableBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DurabilityModBlocks {
	/**
	 * This must stay above the entries, because static fields initialize in textual order and the
	 * register calls below would otherwise hit null.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "durability");
	public static final RegistryObject<Block> GILDING_TABLE = REGISTRY.register("gilding_table", () -> new GildingTableBlock());
	public static final RegistryObject<Block> ECHOING_CHAMBER = REGISTRY.register("echoing_chamber", () -> new EchoingChamberBlock());
}
