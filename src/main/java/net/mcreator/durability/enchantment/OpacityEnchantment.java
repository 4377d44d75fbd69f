/*
 * Defines an uncommon ARMOR enchantment whose m_6586_ returns 4 and whose two boolean hooks both
 * return true.
 */
package net.mcreator.durability.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class OpacityEnchantment extends Enchantment {

	public OpacityEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR, slots);
	}


	// Cap the maximum level for this enchantment
	@Override
	public int m_6586_() {
		return 4;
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
