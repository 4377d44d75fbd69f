// Stand-in for Minecraft's net.minecraft.world.inventory.GrindstoneMenu: strips non-curse enchantments or joins two damaged items, giving XP.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public class GrindstoneMenu extends AbstractContainerMenu {
	private final Container f_39559_ = new ResultContainer();
	final Container f_39560_ = new SimpleContainer(2) {
		@Override
		public void m_6596_() {
			super.m_6596_();
			GrindstoneMenu.this.m_6199_(this);
		}
	};
	private final ContainerLevelAccess f_39561_;
	private int xp = -1;

	public GrindstoneMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.f_39287_); }

	public GrindstoneMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(MenuType.GRINDSTONE, containerId);
		this.f_39561_ = access;
		for (int i = 0; i < 2; i++) m_38897_(new Slot(f_39560_, i, 49, 19 + i * 21) {
			@Override
			public boolean m_5857_(ItemStack stack) { return stack.m_41763_() || stack.m_150930_(Items.f_42690_) || stack.m_41793_(); }
		});
		m_38897_(new Slot(f_39559_, 2, 129, 34) {
			@Override
			public boolean m_5857_(ItemStack stack) { return false; }

			@Override
			public void m_142406_(Player player, ItemStack stack) {
				int amount = xp;
				if (amount < 0) {
					int half = (experienceFrom(f_39560_.m_8020_(0)) + experienceFrom(f_39560_.m_8020_(1)) + 1) / 2;
					amount = half > 0 ? half + player.m_9236_().f_46441_.m_188503_(half) : 0;
				}
				if (amount > 0) player.m_6756_(amount);
				f_39560_.m_6836_(0, ItemStack.f_41583_);
				f_39560_.m_6836_(1, ItemStack.f_41583_);
			}
		});
		ItemCombinerMenu.addInventorySlots(this, inventory);
	}

	private static int experienceFrom(ItemStack stack) {
		int sum = 0;
		for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(stack).entrySet())
			if (!e.getKey().m_6589_()) sum += e.getKey().m_6183_(e.getValue());
		return sum;
	}

	@Override
	public void m_6199_(Container container) {
		super.m_6199_(container);
		if (container == f_39560_) createResult();
	}

	private void createResult() {
		ItemStack a = f_39560_.m_8020_(0), b = f_39560_.m_8020_(1), result = ItemStack.f_41583_;
		if (!a.m_41619_() && !b.m_41619_()) {
			if (a.m_150930_(b.m_41720_()) && a.m_41763_() && a.m_41613_() == 1 && b.m_41613_() == 1) {
				Map<Enchantment, Integer> curses = curses(a);
				curses(b).forEach(curses::putIfAbsent);
				result = withEnchantments(a, curses);
				int max = a.m_41776_();
				result.m_41721_(Math.max(0, a.m_41773_() + b.m_41773_() - max - max * 5 / 100));
			}
		} else if (!a.m_41619_() || !b.m_41619_()) {
			ItemStack input = a.m_41619_() ? b : a;
			if (input.m_41793_() || input.m_150930_(Items.f_42690_)) result = withEnchantments(input, curses(input));
		}
		f_39559_.m_6836_(0, result);
		m_38946_();
	}

	private static Map<Enchantment, Integer> curses(ItemStack stack) {
		Map<Enchantment, Integer> kept = new LinkedHashMap<>();
		EnchantmentHelper.m_44831_(stack).forEach((e, level) -> { if (e.m_6589_()) kept.put(e, level); });
		return kept;
	}

	private static ItemStack withEnchantments(ItemStack input, Map<Enchantment, Integer> enchantments) {
		ItemStack result = input.m_41777_();
		if (input.m_150930_(Items.f_42690_)) {
			result = new ItemStack(enchantments.isEmpty() ? Items.f_42517_ : Items.f_42690_);
			if (input.m_41788_()) result.m_41714_(input.m_41786_());
		} else if (result.m_41782_()) {
			// Drops the RepairCost tag outright, unlike Minecraft, which resets the repair cost to
			// zero and then raises it once for each curse kept.
			result.m_41783_().m_128473_("RepairCost");
		}
		result.m_41764_(1);
		EnchantmentHelper.m_44865_(enchantments, result);
		return result;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		f_39561_.m_39292_((level, pos) -> m_150411_(player, f_39560_));
	}

	@Override
	public boolean m_6875_(Player player) { return m_38889_(f_39561_, player, BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("grindstone"))); }

	@Override
	public ItemStack m_7648_(Player player, int index) {
		return quickMove(player, index, stack -> index <= 2 ? m_38903_(stack, 3, 39, index == 2)
				: m_38903_(stack, 0, 2, false) || (index < 30 ? m_38903_(stack, 30, 39, false) : m_38903_(stack, 3, 30, false)));
	}
}
