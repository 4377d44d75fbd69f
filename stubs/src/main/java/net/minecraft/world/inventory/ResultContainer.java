// Stand-in for Minecraft's net.minecraft.world.inventory.ResultContainer: a one-stack container; every index means that stack.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the stack; vanilla's result container also records the recipe last used.
 */
public class ResultContainer implements Container {
	private ItemStack stack = ItemStack.f_41583_;

	@Override
	public int m_6643_() { return 1; }

	@Override
	public boolean m_7983_() { return stack.m_41619_(); }

	@Override
	public ItemStack m_8020_(int slot) { return stack; }

	@Override
	public ItemStack m_7407_(int slot, int count) { return removeItemNoUpdate(slot); }

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = stack;
		stack = ItemStack.f_41583_;
		return s;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) { this.stack = stack; }

	@Override
	public void m_6596_() {}

	@Override
	public boolean m_6542_(Player player) { return true; }

	@Override
	public void clearContent() { stack = ItemStack.f_41583_; }
}
