/*
 * Defines a COMMON enchantment for breakable items whose m_6586_ returns 3 and whose two boolean
 * hooks both return true.
 */
package net.mcreator.durability.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BreakingEnchantment extends Enchantment {

	public BreakingEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, slots);
	}


	// Cap the maximum level for this enchantment
	@Override
	public int m_6586_() {
		return 3;
	}


	@Override
	public boolean m_6591_() {
		return true;
	}

	@Override
	public boolean m_6589_() {
		return true;
	}
}
