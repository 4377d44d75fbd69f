package net.mcreator.durability.init;

import net.mcreator.durability.block.entity.EchoingChamberBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity registry for the "durability" namespace. The chamber's type is bound to the chamber
 * block, so the block must be registered first.
 */
public class DurabilityModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "durability");
	public static final RegistryObject<BlockEntityType<EchoingChamberBlockEntity>> ECHOING_CHAMBER = REGISTRY.register("echoing_chamber",
			() -> BlockEntityType.Builder.m_155273_(EchoingChamberBlockEntity::new, DurabilityModBlocks.ECHOING_CHAMBER.get()).m_58966_(null));
}
