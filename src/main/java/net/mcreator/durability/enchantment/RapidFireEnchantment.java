/*
 * Defines an uncommon BOW enchantment whose m_6586_ returns 3; no other behaviour is set here.
 */
package net.mcreator.durability.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class RapidFireEnchantment extends Enchantment {

	public RapidFireEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BOW, slots);
	}

	/**
	 * Cap the maximum level for this enchantment.
	 */
	@Override
	public int m_6586_() {
		return 3;
	}
}
