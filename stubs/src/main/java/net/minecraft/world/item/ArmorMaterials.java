// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterials: the vanilla armour materials the named armour items use.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.*;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
	/**
	 * Ingredient.m_43929_ with no items gives an empty repair ingredient for leather and iron,
	 * unlike Minecraft, which repairs them with leather and iron ingots.
	 */
	LEATHER("leather", 5, new int[] {1, 3, 2, 1}, 15, SoundEvents.f_11678_, 0.0F, Ingredient::m_43929_),
	IRON("iron", 15, new int[] {2, 6, 5, 2}, 9, SoundEvents.f_11675_, 0.0F, Ingredient::m_43929_),
	DIAMOND("diamond", 33, new int[] {3, 8, 6, 3}, 10, SoundEvents.f_11675_, 2.0F, () -> Ingredient.m_43929_(Items.f_42415_));

	private static final int[] BASE_DURABILITY = {11, 16, 15, 13};
	private final String name;
	private final int durabilityMultiplier;
	private final int[] defense;
	private final int enchantmentValue;
	private final SoundEvent sound;
	private final float toughness;
	private final Supplier<Ingredient> repairIngredient;

	ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, SoundEvent sound, float toughness, Supplier<Ingredient> repairIngredient) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense;
		this.enchantmentValue = enchantmentValue;
		this.sound = sound;
		this.toughness = toughness;
		this.repairIngredient = repairIngredient;
	}

	public int m_266425_(ArmorItem.Type type) { return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier; }
	public int m_7366_(ArmorItem.Type type) { return defense[type.ordinal()]; }
	public int m_6646_() { return enchantmentValue; }
	public SoundEvent m_7344_() { return sound; }
	public Ingredient m_6230_() { return repairIngredient.get(); }
	public String m_6082_() { return name; }
	public float m_6651_() { return toughness; }
	public float m_6649_() { return 0.0F; }
}
