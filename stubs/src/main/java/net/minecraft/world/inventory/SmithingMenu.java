// Stand-in for Minecraft's net.minecraft.world.inventory.SmithingMenu: template + base + addition; plain rule: the netherite upgrade.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;

public class SmithingMenu extends ItemCombinerMenu {
	public SmithingMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.f_39287_); }

	public SmithingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) { super(MenuType.SMITHING, containerId, inventory, access, 3); }

	@Override
	protected boolean isValidBlock(BlockState state) { return BuiltInRegistries.BLOCK.getKey(state.m_60734_()).m_135815_().equals("smithing_table"); }

	@Override
	protected boolean mayPickup(Player player, boolean hasStack) { return hasStack; }

	/**
	 * Gives no smithing sound and awards no recipe, unlike Minecraft, which does both when the
	 * result is taken.
	 */
	@Override
	protected void onTake(Player player, ItemStack stack) {
		for (int i = 0; i < 3; i++) shrinkStackInSlot(i);
	}

	private void shrinkStackInSlot(int slot) {
		ItemStack stack = inputSlots.m_8020_(slot);
		if (stack.m_41619_()) return;
		stack.m_41774_(1);
		inputSlots.m_6836_(slot, stack);
	}

	/**
	 * Looks up no smithing recipes, unlike Minecraft: only a diamond_ item in slot 1, with the
	 * item f_265918_ in slot 0 and a netherite ingot in slot 2, gives a result.
	 */
	@Override
	public void createResult() {
		ItemStack base = inputSlots.m_8020_(1), result = ItemStack.f_41583_;
		String path = BuiltInRegistries.ITEM.getKey(base.m_41720_()).m_135815_();
		Item upgraded = path.startsWith("diamond_") ? BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("netherite_" + path.substring(8))) : null;
		if (upgraded != null && inputSlots.m_8020_(0).m_150930_(Items.f_265918_)
				&& BuiltInRegistries.ITEM.getKey(inputSlots.m_8020_(2).m_41720_()).m_135815_().equals("netherite_ingot")) {
			result = new ItemStack(upgraded);
			if (base.m_41782_()) result.m_41751_(base.m_41783_().m_6426_());
		}
		resultSlots.m_6836_(0, result);
		m_38946_();
	}
}
