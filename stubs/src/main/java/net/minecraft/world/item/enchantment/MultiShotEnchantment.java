// Stand-in for Minecraft's net.minecraft.world.item.enchantment.MultiShotEnchantment: crossbow multishot, excludes piercing.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class MultiShotEnchantment extends Enchantment {
	public MultiShotEnchantment(Rarity rarity, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.CROSSBOW, slots); }

	public int m_6183_(int level) { return 20; }

	public int m_6175_(int level) { return 50; }

	protected boolean checkCompatibility(Enchantment other) { return !(other instanceof ArrowPiercingEnchantment) && super.checkCompatibility(other); }
}
