// Stand-in for Minecraft's net.minecraft.world.item.enchantment.DamageEnchantment: sharpness (0), smite (1), bane of arthropods (2).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public class DamageEnchantment extends Enchantment {
	private static final int[] MIN_COST = {1, 5, 5};
	private static final int[] LEVEL_COST = {11, 8, 8};

	/**
	 * Unlike vanilla, the damage bonus is not overridden, so it stays 0 for every type and level.
	 */
	public final int f_44621_;

	public DamageEnchantment(Rarity rarity, int type, EquipmentSlot... slots) {
		super(rarity, EnchantmentCategory.WEAPON, slots);
		this.f_44621_ = type;
	}

	public int m_6183_(int level) { return MIN_COST[f_44621_] + (level - 1) * LEVEL_COST[f_44621_]; }

	public int m_6175_(int level) { return m_6183_(level) + 20; }

	public int m_6586_() { return 5; }

	public boolean m_6081_(ItemStack stack) { return stack.m_41720_() instanceof AxeItem || super.m_6081_(stack); }

	protected boolean checkCompatibility(Enchantment other) { return !(other instanceof DamageEnchantment); }
}
