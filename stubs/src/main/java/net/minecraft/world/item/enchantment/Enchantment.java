// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: base enchantment (rarity, category, max level, costs, compatibility, name).
package net.minecraft.world.item.enchantment;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
	public enum Rarity {
		COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

		private final int weight;

		Rarity(int weight) { this.weight = weight; }

		public int getWeight() { return weight; }
	}

	public final EnchantmentCategory category;
	private final Rarity rarity;

	/**
	 * The slots argument is ignored here, whereas vanilla keeps it to find the matching equipment
	 * on an entity.
	 */
	protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
		this.rarity = rarity;
		this.category = category;
	}

	@Nullable
	public static Enchantment m_44697_(int id) { return BuiltInRegistries.f_256876_.m_7942_(id); }

	public Rarity m_44699_() { return rarity; }

	public int m_6586_() { return 1; }

	public int m_6183_(int level) { return 1 + level * 10; }

	public int m_6175_(int level) { return m_6183_(level) + 5; }

	public float m_7335_(int level, MobType mobType) { return 0.0F; }

	public final boolean m_44695_(Enchantment other) { return this != other && checkCompatibility(other) && other.checkCompatibility(this); }

	protected boolean checkCompatibility(Enchantment other) { return this != other; }

	/**
	 * For an unregistered enchantment vanilla gives enchantment.unregistered_sadface, and it turns
	 * each '/' in the path into '.'. This stub does neither.
	 */
	public String m_44704_() {
		ResourceLocation id = BuiltInRegistries.f_256876_.getKey(this);
		return id == null ? "enchantment.unregistered" : "enchantment." + id.getNamespace() + "." + id.m_135815_();
	}

	public Component m_44700_(int level) {
		MutableComponent name = Component.m_237115_(m_44704_()).m_130940_(m_6589_() ? ChatFormatting.RED : ChatFormatting.GRAY);
		if (level != 1 || m_6586_() != 1) name.append(Component.m_237113_(" ")).append(Component.m_237115_("enchantment.level." + level));
		return name;
	}

	public boolean m_6081_(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }

	public boolean m_6591_() { return false; }

	public boolean m_6589_() { return false; }

	public boolean m_6592_() { return true; }

	public boolean canApplyAtEnchantingTable(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }

	public boolean isAllowedOnBooks() { return true; }
}
