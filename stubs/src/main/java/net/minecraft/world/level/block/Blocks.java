// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and host name, registered as minecraft:<name> when this class loads.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.m_284310_().noCollission().air()));
	public static final Block f_50078_ = register("bookshelf", new Block(Properties.m_284310_().m_60978_(1.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50201_ = register("enchanting_table", new EnchantmentTableBlock(Properties.m_284310_().m_60999_().m_60913_(5.0F, 1200.0F)));
	/**
	 * Plain Block here for this and the grindstone below, unlike Minecraft's FletchingTableBlock
	 * and GrindstoneBlock, so instanceof checks for those classes fail.
	 */
	public static final Block f_50622_ = register("fletching_table", new Block(Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50623_ = register("grindstone", new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F)));
	public static final Block SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock(null, Properties.m_284310_().m_60978_(2.0F)));
	public static final Block GRASS = register("grass", new Block(Properties.m_284310_().noCollission()));
	public static final Block RED_SHULKER_BOX = register("red_shulker_box", new ShulkerBoxBlock(DyeColor.RED, Properties.m_284310_().m_60978_(2.0F)));
	public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.m_284310_().m_60978_(0.8F)));

	private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation(name), block); }
}
