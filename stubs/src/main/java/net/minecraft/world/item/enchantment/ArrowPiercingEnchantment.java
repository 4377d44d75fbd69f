// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ArrowPiercingEnchantment: crossbow piercing, excludes multishot.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class ArrowPiercingEnchantment extends Enchantment {
	public ArrowPiercingEnchantment(Rarity rarity, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.CROSSBOW, slots); }

	public int m_6183_(int level) { return 1 + (level - 1) * 10; }

	public int m_6175_(int level) { return 50; }

	public int m_6586_() { return 4; }

	protected boolean checkCompatibility(Enchantment other) { return !(other instanceof MultiShotEnchantment) && super.checkCompatibility(other); }
}
