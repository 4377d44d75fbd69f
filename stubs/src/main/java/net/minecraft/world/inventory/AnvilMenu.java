// Stand-in for Minecraft's net.minecraft.world.inventory.AnvilMenu: repair, combine, apply books and rename, for a level cost.
package net.minecraft.world.inventory;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu extends ItemCombinerMenu {
	private int repairItemCountCost;
	@Nullable private String itemName;
	private final DataSlot cost = DataSlot.m_39401_();

	public AnvilMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.f_39287_); }

	public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(MenuType.ANVIL, containerId, inventory, access, 2);
		m_38895_(cost);
	}

	@Override
	protected boolean isValidBlock(BlockState state) { return BuiltInRegistries.BLOCK.getKey(state.m_60734_()).m_135815_().endsWith("anvil"); }

	@Override
	protected boolean mayPickup(Player player, boolean hasStack) {
		return (player.m_150110_().f_35937_ || player.f_36078_ >= cost.m_6501_()) && cost.m_6501_() > 0;
	}

	@Override
	protected void onTake(Player player, ItemStack stack) {
		// No anvil damage or sound happens here; the game may degrade or break the anvil after a
		// use.
		if (!player.m_150110_().f_35937_) player.m_6749_(-cost.m_6501_());
		inputSlots.m_6836_(0, ItemStack.f_41583_);
		ItemStack right = inputSlots.m_8020_(1);
		if (repairItemCountCost > 0 && right.m_41613_() > repairItemCountCost) {
			right.m_41774_(repairItemCountCost);
			inputSlots.m_6836_(1, right);
		} else {
			inputSlots.m_6836_(1, ItemStack.f_41583_);
		}
		cost.m_6422_(0);
	}

	@Override
	public void createResult() {
		ItemStack left = inputSlots.m_8020_(0), right = inputSlots.m_8020_(1);
		cost.m_6422_(1);
		int baseCost = repairCost(left) + repairCost(right);
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, itemName, baseCost, player);
		if (left.m_41619_() || MinecraftForge.EVENT_BUS.post(event)) {
			fail();
			return;
		}
		repairItemCountCost = 0;
		if (!event.getOutput().m_41619_()) {
			resultSlots.m_6836_(0, event.getOutput());
			cost.m_6422_(event.getCost());
			repairItemCountCost = event.getMaterialCost();
			m_38946_();
			return;
		}
		ItemStack result = left.m_41777_();
		int price = 0;
		boolean book = right.m_150930_(Items.f_42690_) && !EnchantmentHelper.m_44831_(right).isEmpty();
		if (!right.m_41619_() && result.m_41763_() && result.m_41720_().m_6832_(left, right)) {
			int step = Math.min(result.m_41773_(), result.m_41776_() / 4);
			if (step <= 0) {
				fail();
				return;
			}
			for (; step > 0 && repairItemCountCost < right.m_41613_(); repairItemCountCost++, price++) {
				result.m_41721_(result.m_41773_() - step);
				step = Math.min(result.m_41773_(), result.m_41776_() / 4);
			}
		} else if (!right.m_41619_()) {
			if (!book && (!result.m_150930_(right.m_41720_()) || !result.m_41763_())) {
				fail();
				return;
			}
			int max = result.m_41776_();
			int damage = Math.max(0, left.m_41773_() + right.m_41773_() - max - max * 12 / 100);
			if (!book && damage < result.m_41773_()) {
				result.m_41721_(damage);
				price += 2;
			}
			Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(left);
			boolean anyFits = false, anyClash = false;
			for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(right).entrySet()) {
				Enchantment ench = e.getKey();
				int have = enchantments.getOrDefault(ench, 0);
				int level = Math.min(ench.m_6586_(), have == e.getValue() ? have + 1 : Math.max(have, e.getValue()));
				boolean fits = ench.m_6081_(left) || left.m_150930_(Items.f_42690_) || player.m_150110_().f_35937_;
				for (Enchantment other : enchantments.keySet()) if (other != ench && !ench.m_44695_(other)) fits = false;
				anyClash |= !fits;
				anyFits |= fits;
				if (!fits) continue;
				enchantments.put(ench, level);
				int factor = switch (ench.m_44699_()) { case COMMON -> 1; case UNCOMMON -> 2; case RARE -> 4; case VERY_RARE -> 8; };
				// The game sets the price to 40 when the left slot holds more than one item; this
				// code has no such check.
				price += (book ? Math.max(1, factor / 2) : factor) * level;
			}
			if (anyClash && !anyFits) {
				fail();
				return;
			}
			EnchantmentHelper.m_44865_(enchantments, result);
		}
		if (itemName == null || itemName.isBlank() ? left.m_41788_() : !itemName.equals(left.m_41786_().getString())) {
			price++;
			result.m_41714_(itemName == null || itemName.isBlank() ? null : Component.m_237113_(itemName));
		}
		cost.m_6422_(baseCost + price);
		// A rename-only result is not capped at 39 here, so it can become too expensive, whereas
		// the game caps that cost at 39.
		if (price <= 0 || cost.m_6501_() >= 40 && !player.m_150110_().f_35937_) result = ItemStack.f_41583_;
		// The repair cost is always doubled plus one here; the game keeps it unchanged when the
		// only change is a rename.
		if (!result.m_41619_()) result.m_41784_().m_128405_("RepairCost", Math.max(repairCost(left), repairCost(right)) * 2 + 1);
		resultSlots.m_6836_(0, result);
		m_38946_();
	}

	private void fail() {
		resultSlots.m_6836_(0, ItemStack.f_41583_);
		cost.m_6422_(0);
	}

	private static int repairCost(ItemStack stack) { return stack.m_41782_() ? stack.m_41783_().m_128451_("RepairCost") : 0; }

	public void setItemName(String name) {
		itemName = name;
		createResult();
	}

	public int m_39028_() { return cost.m_6501_(); }

	public void setMaximumCost(int value) { cost.m_6422_(value); }
}
