// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: reads/writes enchantment lists in stack tags, rolls enchanting-table offers.
package net.minecraft.world.item.enchantment;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;

public class EnchantmentHelper {
	public static CompoundTag storeEnchantment(ResourceLocation id, int level) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", id.toString());
		tag.putShort("lvl", (short) level);
		return tag;
	}

	public static int getEnchantmentLevel(CompoundTag tag) { return Math.max(0, Math.min(255, tag.m_128451_("lvl"))); }

	@Nullable
	public static ResourceLocation m_182446_(CompoundTag tag) { return ResourceLocation.m_135820_(tag.m_128461_("id")); }

	@Nullable
	public static ResourceLocation getEnchantmentId(Enchantment enchantment) { return BuiltInRegistries.f_256876_.getKey(enchantment); }

	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		if (stack.m_41619_()) return 0;
		ResourceLocation id = getEnchantmentId(enchantment);
		ListTag list = stack.m_41785_();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			if (id != null && id.equals(m_182446_(tag))) return getEnchantmentLevel(tag);
		}
		return 0;
	}

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
		return m_44882_(stack.m_150930_(Items.f_42690_) ? EnchantedBookItem.m_41163_(stack) : stack.m_41785_());
	}

	public static Map<Enchantment, Integer> m_44882_(ListTag list) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			Enchantment enchantment = BuiltInRegistries.f_256876_.m_7745_(m_182446_(tag));
			if (enchantment != null) map.put(enchantment, getEnchantmentLevel(tag));
		}
		return map;
	}

	public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		ListTag list = new ListTag();
		enchantments.forEach((enchantment, level) -> {
			ResourceLocation id = enchantment == null ? null : getEnchantmentId(enchantment);
			// Levels of 0 or below are dropped here, unlike Minecraft, which stores every entry
			// whose enchantment is not null.
			if (id != null && level > 0) list.add(storeEnchantment(id, level));
		});
		String key = stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments";
		if (!list.isEmpty()) stack.m_41784_().m_128365_(key, list);
		else if (stack.m_41782_()) stack.m_41783_().m_128473_(key);
	}

	public static int m_220287_(RandomSource random, int slot, int bookshelves, ItemStack stack) {
		// Reads the item's no-argument enchantment value, whereas Forge asks with the stack, so
		// per-stack overrides are not seen here.
		if (stack.m_41720_().getEnchantmentValue() <= 0) return 0;
		int shelves = Math.min(bookshelves, 15);
		int base = 1 + random.m_188503_(8) + shelves / 2 + random.m_188503_(shelves + 1);
		if (slot == 0) return Math.max(base / 3, 1);
		return slot == 1 ? base * 2 / 3 + 1 : Math.max(base, shelves * 2);
	}

	public static List<EnchantmentInstance> m_220297_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) {
		List<EnchantmentInstance> result = new ArrayList<>();
		int enchantability = stack.m_41720_().getEnchantmentValue();
		if (enchantability <= 0) return result;
		level += 1 + random.m_188503_(enchantability / 4 + 1) + random.m_188503_(enchantability / 4 + 1);
		float spread = (random.m_188501_() + random.m_188501_() - 1.0F) * 0.15F;
		level = Math.max(1, Math.round(level + level * spread));
		List<EnchantmentInstance> available = getAvailableEnchantmentResults(level, stack, allowTreasure);
		while (!available.isEmpty()) {
			EnchantmentInstance picked = pickWeighted(random, available);
			result.add(picked);
			available.removeIf(e -> !picked.f_44947_.m_44695_(e.f_44947_));
			if (random.m_188503_(50) > level) break;
			level /= 2;
		}
		return result;
	}

	private static EnchantmentInstance pickWeighted(RandomSource random, List<EnchantmentInstance> list) {
		int total = 0;
		for (EnchantmentInstance e : list) total += e.getWeight();
		int roll = random.m_188503_(total);
		for (EnchantmentInstance e : list) {
			roll -= e.getWeight();
			if (roll < 0) return e;
		}
		return list.get(list.size() - 1);
	}

	public static List<EnchantmentInstance> getAvailableEnchantmentResults(int level, ItemStack stack, boolean allowTreasure) {
		List<EnchantmentInstance> list = new ArrayList<>();
		boolean book = stack.m_150930_(Items.f_42517_);
		BuiltInRegistries.f_256876_.m_123024_().forEach(enchantment -> {
			if ((enchantment.m_6591_() && !allowTreasure) || !enchantment.m_6592_()) return;
			if (!enchantment.canApplyAtEnchantingTable(stack) && !(book && enchantment.isAllowedOnBooks())) return;
			for (int lvl = enchantment.m_6586_(); lvl >= 1; lvl--) {
				if (level >= enchantment.m_6183_(lvl) && level <= enchantment.m_6175_(lvl)) {
					list.add(new EnchantmentInstance(enchantment, lvl));
					return;
				}
			}
		});
		return list;
	}
}
