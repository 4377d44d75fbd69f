// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 main slots (0-8 hotbar), 4 armour (36-39), offhand (40).
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player f_35978_;
	public int selected;

	public Inventory(Player player) { this.f_35978_ = player; }

	public ItemStack getSelected() { return items.get(selected); }

	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) return false;
		int before = stack.m_41613_();
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
				ItemStack slot = items.get(i);
				if (pass == 0 && !slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
					int move = Math.min(stack.m_41613_(), Math.min(slot.m_41741_(), getMaxStackSize()) - slot.m_41613_());
					if (move > 0) { slot.m_41769_(move); stack.m_41774_(move); }
				} else if (pass == 1 && slot.m_41619_()) {
					int move = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), getMaxStackSize()));
					items.set(i, stack.split(move));
				}
			}
		}
		if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_) stack.m_41764_(0);
		return stack.m_41613_() < before;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		m_36054_(stack);
		if (!stack.m_41619_()) f_35978_.m_36176_(stack, false);
	}

	public void dropAll() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); i++) {
				if (!list.get(i).m_41619_()) f_35978_.m_36176_(list.get(i), true);
				list.set(i, ItemStack.f_41583_);
			}
		}
	}

	public void tick() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); i++) {
				ItemStack stack = list.get(i);
				// Only a main-slot stack is ever flagged as selected here; the game passes
				// selected == i for every compartment, armour and offhand included.
				if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, f_35978_.m_9236_(), f_35978_, i, list == items && i == selected);
			}
		}
	}

	/**
	 * A slot of 41 or more falls to the offhand list and throws, where the game's getItem returns
	 * an empty stack.
	 */
	private NonNullList<ItemStack> listFor(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }

	private int indexFor(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

	@Override
	public int m_6643_() { return 41; }

	@Override
	public boolean m_7983_() {
		for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.m_41619_()) return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) { return listFor(slot).get(indexFor(slot)); }

	@Override
	public ItemStack m_7407_(int slot, int count) {
		ItemStack stack = m_8020_(slot);
		return stack.m_41619_() ? ItemStack.f_41583_ : stack.split(count);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = m_8020_(slot);
		listFor(slot).set(indexFor(slot), ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) { listFor(slot).set(indexFor(slot), stack); }

	/**
	 * This body is empty, while the game's inventory counts each change.
	 */
	@Override
	public void m_6596_() {
	}

	/**
	 * Only the owner, while alive, passes here; the game accepts any player within eight blocks as
	 * long as the owner is not removed.
	 */
	@Override
	public boolean m_6542_(Player player) { return player == f_35978_ && f_35978_.isAlive(); }

	@Override
	public void clearContent() {
		for (NonNullList<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.f_41583_);
	}
}
