// Stand-in for Minecraft's net.minecraft.world.SimpleContainer: a plain list of slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) { this.items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

	@Override
	public int m_6643_() { return items.size(); }

	@Override
	public boolean m_7983_() {
		for (ItemStack s : items) if (!s.m_41619_()) return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }

	@Override
	public ItemStack m_7407_(int slot, int count) {
		ItemStack s = m_8020_(slot);
		if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
		ItemStack part = s.split(count);
		if (s.m_41619_()) items.set(slot, ItemStack.f_41583_);
		m_6596_();
		return part;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = m_8020_(slot);
		if (!s.m_41619_()) items.set(slot, ItemStack.f_41583_);
		return s;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
		if (!stack.m_41619_() && stack.m_41613_() > getMaxStackSize()) stack.m_41764_(getMaxStackSize());
		m_6596_();
	}

	/**
	 * Does nothing here, while Minecraft's SimpleContainer calls each registered listener, so no
	 * change is reported.
	 */
	@Override
	public void m_6596_() {}

	@Override
	public boolean m_6542_(Player player) { return true; }

	@Override
	public void clearContent() {
		for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_);
		m_6596_();
	}
}
