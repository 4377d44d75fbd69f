// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public enum EnchantmentCategory {
	ARMOR(item -> item instanceof ArmorItem),
	ARMOR_HEAD(item -> item instanceof ArmorItem armor && armor.getEquipmentSlot() == EquipmentSlot.HEAD),
	WEARABLE(item -> item instanceof ArmorItem || item instanceof ElytraItem),
	WEAPON(item -> item instanceof SwordItem),
	DIGGER(item -> item instanceof DiggerItem),
	BREAKABLE(item -> item.getMaxDamage() > 0),
	BOW(item -> item instanceof BowItem),
	/**
	 * Matches only the registry ids minecraft:crossbow and minecraft:trident, unlike Minecraft,
	 * which tests instanceof CrossbowItem and TridentItem.
	 */
	CROSSBOW(item -> new ResourceLocation("minecraft", "crossbow").equals(BuiltInRegistries.ITEM.getKey(item))),
	TRIDENT(item -> new ResourceLocation("minecraft", "trident").equals(BuiltInRegistries.ITEM.getKey(item))),
	VANISHABLE(item -> item.getMaxDamage() > 0 || item instanceof ArmorItem || item instanceof ElytraItem);

	private final Predicate<Item> test;

	EnchantmentCategory(Predicate<Item> test) { this.test = test; }

	public boolean canEnchant(Item item) { return test.test(item); }
}
