// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: one container slot shown in a menu at (x, y).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	public final Container container;
	public int index;
	public final int x;
	public final int y;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	/**
	 * Does nothing here, unlike Minecraft, which works out how many items the slot gained and
	 * passes that count to an overridable quick-craft hook.
	 */
	public void m_40234_(ItemStack oldStack, ItemStack newStack) {}

	public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

	public boolean m_5857_(ItemStack stack) { return true; }

	public boolean m_8010_(Player player) { return true; }

	public ItemStack m_7993_() { return container.m_8020_(slot); }

	public boolean m_6657_() { return !m_7993_().m_41619_(); }

	public void m_5852_(ItemStack stack) {
		container.m_6836_(slot, stack);
		m_6654_();
	}

	public void m_269060_(ItemStack stack) { m_5852_(stack); }

	public void m_6654_() { container.m_6596_(); }

	public int m_6641_() { return container.getMaxStackSize(); }

	public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }

	public ItemStack remove(int amount) { return container.m_7407_(slot, amount); }

	public ItemStack safeInsert(ItemStack stack, int count) {
		if (stack.m_41619_() || !m_5857_(stack)) return stack;
		ItemStack here = m_7993_();
		int n = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
		if (n <= 0) return stack;
		if (here.m_41619_()) {
			m_5852_(stack.split(n));
		} else if (ItemStack.m_150942_(here, stack)) {
			stack.m_41774_(n);
			here.m_41769_(n);
			m_5852_(here);
		}
		return stack;
	}

	/**
	 * Makes no allowModification check, unlike Minecraft's safeTake, so a partial take is never
	 * refused here.
	 */
	public ItemStack safeTake(int count, int max, Player player) {
		if (!m_8010_(player)) return ItemStack.f_41583_;
		ItemStack taken = remove(Math.min(count, max));
		if (!taken.m_41619_()) m_142406_(player, taken);
		return taken;
	}
}
