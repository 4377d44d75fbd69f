package net.mcreator.durability.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ObfuscationEnchantment extends Enchantment {

	public ObfuscationEnchantment(EquipmentSlot... slots) {
		// BREAKABLE allows any item that has durability. TooltipEvents draws the item's enchantment
		// lines obfuscated.
		super(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, slots);
	}


	@Override
	public boolean m_6591_() { return true; }

	@Override
	public boolean m_6589_() { return true; }

}
