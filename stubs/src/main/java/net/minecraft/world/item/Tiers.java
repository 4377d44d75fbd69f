// Stand-in for Minecraft's net.minecraft.world.item.Tiers: tool materials (durability, damage bonus, enchantability, repair item).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers {
	IRON(250, 2.0F, 14, () -> Ingredient.m_43929_()),
	DIAMOND(1561, 3.0F, 10, () -> Ingredient.m_43929_(Items.f_42415_)),
	NETHERITE(2031, 4.0F, 15, () -> Ingredient.m_43929_());

	private final int uses;
	private final float damage;
	private final int enchantmentValue;
	private final Supplier<Ingredient> repairIngredient;

	Tiers(int uses, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
		this.uses = uses;
		this.damage = damage;
		this.enchantmentValue = enchantmentValue;
		this.repairIngredient = repairIngredient;
	}

	public int getUses() { return uses; }
	public float getAttackDamageBonus() { return damage; }
	public int getEnchantmentValue() { return enchantmentValue; }
	public Ingredient getRepairIngredient() { return repairIngredient.get(); }
}
