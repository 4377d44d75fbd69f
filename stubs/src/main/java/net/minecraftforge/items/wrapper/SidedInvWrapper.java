// Stand-in for Forge's net.minecraftforge.items.wrapper.SidedInvWrapper: an IItemHandler over the slots a WorldlyContainer shows one side.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class SidedInvWrapper implements IItemHandler {
	private final WorldlyContainer inv;
	@Nullable private final Direction side;

	public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
		this.inv = inv;
		this.side = side;
	}

	@SuppressWarnings("unchecked")
	public static LazyOptional<IItemHandler>[] create(WorldlyContainer inv, Direction... sides) {
		LazyOptional<IItemHandler>[] handlers = new LazyOptional[sides.length];
		for (int i = 0; i < sides.length; i++) {
			Direction side = sides[i];
			// Every side gets a SidedInvWrapper, whereas Forge wraps a null side in a plain
			// InvWrapper.
			handlers[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
		}
		return handlers;
	}

	/**
	 * An out-of-range slot throws here, where Forge's wrapper returns an empty stack.
	 */
	private int[] slots() { return inv.m_7071_(side); }

	@Override
	public int getSlots() { return slots().length; }

	@Override
	public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slots()[slot]); }

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int index = slots()[slot];
		if (stack.m_41619_() || !inv.m_7155_(index, stack, side) || !inv.m_7013_(index, stack)) return stack;
		ItemStack here = inv.m_8020_(index);
		if (!here.m_41619_() && !ItemStack.m_150942_(here, stack)) return stack;
		int limit = Math.min(stack.m_41741_(), inv.getMaxStackSize());
		int n = Math.min(stack.m_41613_(), limit - here.m_41613_());
		if (n <= 0) return stack;
		if (!simulate) {
			ItemStack placed = stack.m_41777_();
			placed.m_41764_(here.m_41613_() + n);
			inv.m_6836_(index, placed);
			inv.m_6596_();
		}
		ItemStack rest = stack.m_41777_();
		rest.m_41774_(n);
		return rest.m_41619_() ? ItemStack.f_41583_ : rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		int index = slots()[slot];
		ItemStack here = inv.m_8020_(index);
		if (amount <= 0 || here.m_41619_() || !inv.m_7157_(index, here, side)) return ItemStack.f_41583_;
		if (simulate) {
			ItemStack copy = here.m_41777_();
			copy.m_41764_(Math.min(amount, here.m_41613_()));
			return copy;
		}
		ItemStack taken = inv.m_7407_(index, amount);
		inv.m_6596_();
		return taken;
	}
}
