// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: slots, data slots, clicks, the carried stack, client sync.
package net.minecraft.world.inventory;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.create();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	@Nullable private final MenuType<?> menuType;
	public final int f_38840_;
	private ItemStack carried = ItemStack.f_41583_;
	@Nullable private AbstractContainerMenu clientMenu;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null) throw new UnsupportedOperationException("This menu has no type");
		return menuType;
	}

	public void setClientMenu(@Nullable AbstractContainerMenu clientMenu) { this.clientMenu = clientMenu; }

	protected Slot m_38897_(Slot slot) {
		slot.index = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	protected DataSlot m_38895_(DataSlot slot) {
		dataSlots.add(slot);
		return slot;
	}

	protected void m_38884_(ContainerData data) {
		for (int i = 0; i < data.m_6499_(); i++) m_38895_(DataSlot.forContainer(data, i));
	}

	public Slot m_38853_(int index) { return f_38839_.get(index); }

	public ItemStack m_142621_() { return carried; }

	public void m_142503_(ItemStack stack) { carried = stack; }

	/**
	 * With no client menu linked this does nothing; otherwise changed slots, data and the carried
	 * stack are copied straight into that menu, where the game sends them through a synchronizer.
	 */
	public void m_38946_() {
		AbstractContainerMenu client = clientMenu;
		if (client == null) return;
		for (int i = 0; i < Math.min(f_38839_.size(), client.f_38839_.size()); i++) {
			ItemStack here = f_38839_.get(i).m_7993_();
			if (!ItemStack.m_41728_(here, client.f_38839_.get(i).m_7993_())) client.f_38839_.get(i).m_5852_(here.m_41777_());
		}
		for (int i = 0; i < Math.min(dataSlots.size(), client.dataSlots.size()); i++) {
			int value = dataSlots.get(i).m_6501_();
			if (client.dataSlots.get(i).m_6501_() != value) client.dataSlots.get(i).m_6422_(value);
		}
		if (!ItemStack.m_41728_(carried, client.carried)) client.carried = carried.m_41777_();
	}

	public void m_6199_(Container container) { m_38946_(); }

	public boolean m_6366_(Player player, int id) { return false; }

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.m_8055_(pos).m_60734_() == block
				&& player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
	}

	public void m_6877_(Player player) {
		// The carried stack always goes back into the inventory here; the game drops it instead
		// when the player is dead or has disconnected.
		if (!carried.m_41619_()) player.m_150109_().placeItemBackInInventory(carried);
		carried = ItemStack.f_41583_;
	}

	protected void m_150411_(Player player, Container container) {
		// Each stack is always put back into the inventory here, whereas the game drops them when
		// the player is dead or has disconnected.
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.removeItemNoUpdate(i);
			if (!stack.m_41619_()) player.m_150109_().placeItemBackInInventory(stack);
		}
		container.m_6596_();
	}

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
				ItemStack here = slot.m_7993_();
				int max = slot.m_5857_(stack) ? slot.m_5866_(stack) : 0;
				if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41613_() < max) {
					int n = Math.min(stack.m_41613_(), max - here.m_41613_());
					stack.m_41774_(n);
					here.m_41769_(n);
					slot.m_6654_();
					moved = true;
				} else if (pass == 1 && here.m_41619_() && max > 0) {
					// The game fills one empty slot and stops, but this pass keeps filling empty
					// slots until the stack runs out.
					slot.m_5852_(stack.split(Math.min(stack.m_41613_(), max)));
					moved = true;
				}
			}
		}
		return moved;
	}

	protected ItemStack quickMove(Player player, int index, java.util.function.Predicate<ItemStack> mover) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_()) return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_(), before = stack.m_41777_();
		if (!mover.test(stack)) return ItemStack.f_41583_;
		slot.m_40234_(stack, before);
		if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
		if (stack.m_41613_() == before.m_41613_()) return ItemStack.f_41583_;
		slot.m_142406_(player, stack);
		return before;
	}

	public void clicked(int slotId, int button, ClickType type, Player player) {
		if (type == ClickType.QUICK_MOVE) {
			if (slotId < 0 || !f_38839_.get(slotId).m_8010_(player)) return;
			ItemStack moved = m_7648_(player, slotId);
			while (!moved.m_41619_() && ItemStack.m_41656_(f_38839_.get(slotId).m_7993_(), moved)) moved = m_7648_(player, slotId);
		} else if (type == ClickType.SWAP) {
			if (slotId >= 0) swap(f_38839_.get(slotId), button, player);
		} else if (slotId == -999) {
			if (!carried.m_41619_()) player.m_36176_(button == 0 ? carried : carried.split(1), true);
			if (button == 0 || carried.m_41619_()) carried = ItemStack.f_41583_;
		} else if (slotId >= 0) {
			pickup(f_38839_.get(slotId), button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY, player);
		}
	}

	private void pickup(Slot slot, ClickAction action, Player player) {
		ItemStack here = slot.m_7993_();
		boolean all = action == ClickAction.PRIMARY;
		SlotAccess carriedAccess = new SlotAccess() {
			public ItemStack get() { return carried; }
			public boolean set(ItemStack stack) { carried = stack; return true; }
		};
		if (carried.m_41720_().overrideStackedOnOther(carried, slot, action, player)
				|| here.m_41720_().overrideOtherStackedOnMe(here, carried, slot, action, player, carriedAccess)) return;
		if (here.m_41619_()) {
			carried = slot.safeInsert(carried, all ? carried.m_41613_() : 1);
		} else if (slot.m_8010_(player)) {
			if (carried.m_41619_()) {
				carried = slot.safeTake(all ? here.m_41613_() : (here.m_41613_() + 1) / 2, Integer.MAX_VALUE, player);
			} else if (slot.m_5857_(carried)) {
				if (ItemStack.m_150942_(here, carried)) {
					carried = slot.safeInsert(carried, all ? carried.m_41613_() : 1);
				} else if (carried.m_41613_() <= slot.m_5866_(carried)) {
					slot.m_5852_(carried);
					carried = here;
				}
			} else if (ItemStack.m_150942_(here, carried)) {
				carried.m_41769_(slot.safeTake(here.m_41613_(), carried.m_41741_() - carried.m_41613_(), player).m_41613_());
			}
		}
		if (carried.m_41619_()) carried = ItemStack.f_41583_;
		slot.m_6654_();
	}

	private void swap(Slot slot, int invIndex, Player player) {
		Inventory inv = player.m_150109_();
		ItemStack held = inv.m_8020_(invIndex), here = slot.m_7993_();
		boolean canTake = here.m_41619_() || slot.m_8010_(player);
		boolean canPut = held.m_41619_() || slot.m_5857_(held) && held.m_41613_() <= slot.m_5866_(held);
		if (held.m_41619_() && here.m_41619_() || !canTake || !canPut) return;
		inv.m_6836_(invIndex, here);
		slot.m_5852_(held);
		if (!here.m_41619_()) slot.m_142406_(player, here);
	}
}
