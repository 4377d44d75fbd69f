// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names, registered as minecraft:<name> when this class loads.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item.Properties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Properties()));
	public static final Item f_42100_ = register("enchanting_table", new BlockItem(Blocks.f_50201_, new Properties()));
	public static final Item f_42265_ = register("shulker_box", new BlockItem(Blocks.SHULKER_BOX, new Properties().m_41487_(1)));
	public static final Item RED_SHULKER_BOX = register("red_shulker_box", new BlockItem(Blocks.RED_SHULKER_BOX, new Properties().m_41487_(1)));
	/**
	 * Vanilla uses throwable item classes for ender pearls, snowballs and eggs, whereas these
	 * plain Items pass on use and throw nothing.
	 */
	public static final Item ENDER_PEARL = register("ender_pearl", new Item(new Properties().m_41487_(16)));
	public static final Item SNOWBALL = register("snowball", new Item(new Properties().m_41487_(16)));
	public static final Item EGG = register("egg", new Item(new Properties().m_41487_(16)));
	public static final Item f_42401_ = item("string");
	public static final Item f_42402_ = item("feather");
	public static final Item f_42403_ = item("gunpowder");
	public static final Item f_42398_ = item("stick");
	public static final Item f_42484_ = item("flint");
	public static final Item f_42412_ = register("arrow", new ArrowItem(new Properties()));
	public static final Item f_42411_ = register("bow", new BowItem(new Properties().durability(384)));
	public static final Item f_42415_ = item("diamond");
	public static final Item f_42417_ = item("gold_ingot");
	/**
	 * Vanilla netherite scrap, ingot, sword and pickaxe are fire resistant, but these Properties
	 * have no such flag.
	 */
	public static final Item f_42419_ = item("netherite_scrap");
	public static final Item NETHERITE_INGOT = item("netherite_ingot");
	public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Properties()));
	public static final Item f_42386_ = register("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Properties()));
	public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Properties()));
	public static final Item NETHERITE_SWORD = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Properties()));
	/**
	 * Vanilla registers this as a PickaxeItem.
	 */
	public static final Item f_42390_ = register("diamond_pickaxe", new DiggerItem(Tiers.DIAMOND, 1.0F, -2.8F, new Properties()));
	public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", new DiggerItem(Tiers.NETHERITE, 1.0F, -2.8F, new Properties()));
	public static final Item f_42407_ = register("leather_helmet", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Properties()));
	public static final Item f_42468_ = register("iron_helmet", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Properties()));
	public static final Item f_42473_ = register("diamond_chestplate", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE, new Properties()));
	public static final Item f_42497_ = item("red_dye");
	public static final Item f_42516_ = item("paper");
	public static final Item f_42517_ = register("book", new BookItem(new Properties()));
	public static final Item f_42522_ = item("compass");
	public static final Item f_42524_ = item("clock");
	public static final Item f_42532_ = item("ink_sac");
	public static final Item f_42534_ = item("lapis_lazuli");
	public static final Item f_42542_ = item("magma_cream");
	public static final Item f_42574_ = register("shears", new ShearsItem(new Properties().durability(238)));
	public static final Item f_42590_ = item("glass_bottle");
	public static final Item f_42612_ = register("experience_bottle", new Item(new Properties().m_41497_(Rarity.UNCOMMON)));
	public static final Item f_42616_ = item("emerald");
	/**
	 * Vanilla HorseArmorItem also takes a protection value and a texture name.
	 */
	public static final Item f_42651_ = register("iron_horse_armor", new HorseArmorItem(new Properties().m_41487_(1)));
	public static final Item f_42656_ = item("name_tag");
	/**
	 * Vanilla makes the player head a PlayerHeadItem that places the head block, whereas here it
	 * is a plain Item.
	 */
	public static final Item f_42680_ = register("player_head", new Item(new Properties().m_41497_(Rarity.UNCOMMON)));
	public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
	public static final Item f_42696_ = item("prismarine_crystals");
	public static final Item f_42714_ = item("phantom_membrane");
	public static final Item f_42740_ = register("shield", new ShieldItem(new Properties().durability(336)));
	public static final Item f_42741_ = register("elytra", new ElytraItem(new Properties().durability(432).m_41497_(Rarity.UNCOMMON)));
	public static final Item f_42784_ = item("honeycomb");
	public static final Item f_151049_ = item("amethyst_shard");
	public static final Item f_151058_ = register("bundle", new BundleItem(new Properties().m_41487_(1)));
	public static final Item f_151059_ = register("spyglass", new SpyglassItem(new Properties().m_41487_(1)));
	public static final Item f_220211_ = item("recovery_compass");
	public static final Item f_220224_ = item("echo_shard");
	public static final Item f_265918_ = item("netherite_upgrade_smithing_template");
	/**
	 * Vanilla makes the brush a BrushItem, whereas this plain Item has no brushing use.
	 */
	public static final Item f_271356_ = register("brush", new Item(new Properties().durability(64)));

	private static Item item(String name) { return register(name, new Item(new Properties())); }

	private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, new ResourceLocation(name), item); }
}
