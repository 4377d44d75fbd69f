// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ProtectionEnchantment: armour protection of one type.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class ProtectionEnchantment extends Enchantment {
	public enum Type {
		/**
		 * Minecraft also has a FALL type, which this enum lacks.
		 */
		ALL(1, 11), FIRE(10, 8), EXPLOSION(5, 8), PROJECTILE(3, 6);

		private final int minCost;
		private final int levelCost;

		Type(int minCost, int levelCost) {
			this.minCost = minCost;
			this.levelCost = levelCost;
		}
	}

	public final Type f_45124_;

	public ProtectionEnchantment(Rarity rarity, Type type, EquipmentSlot... slots) {
		super(rarity, EnchantmentCategory.ARMOR, slots);
		this.f_45124_ = type;
	}

	public int m_6183_(int level) { return f_45124_.minCost + (level - 1) * f_45124_.levelCost; }

	public int m_6175_(int level) { return m_6183_(level) + f_45124_.levelCost; }

	public int m_6586_() { return 4; }

	protected boolean checkCompatibility(Enchantment other) { return !(other instanceof ProtectionEnchantment) && super.checkCompatibility(other); }
}
