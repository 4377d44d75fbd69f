// Stand-in for Minecraft's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: a container block entity over a list of stacks (loot tables not used here).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	protected abstract NonNullList<ItemStack> m_7086_();
	protected abstract void m_6520_(NonNullList<ItemStack> items);
	public boolean m_7983_() { return m_7086_().stream().allMatch(ItemStack::m_41619_); }
	public ItemStack m_8020_(int slot) { return m_7086_().get(slot); }

	/**
	 * A slot outside the list throws in this stub, while Minecraft's removeItem returns the empty
	 * stack.
	 */
	public ItemStack m_7407_(int slot, int count) {
		ItemStack stack = m_7086_().get(slot);
		if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
		ItemStack taken = stack.split(count);
		if (stack.m_41619_()) m_7086_().set(slot, ItemStack.f_41583_);
		m_6596_();
		return taken;
	}

	/**
	 * Here too a bad slot throws, where Minecraft returns the empty stack.
	 */
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = m_7086_().get(slot);
		m_7086_().set(slot, ItemStack.f_41583_);
		return stack;
	}

	public void m_6836_(int slot, ItemStack stack) {
		m_7086_().set(slot, stack);
		if (stack.m_41613_() > getMaxStackSize()) stack.m_41764_(getMaxStackSize());
		m_6596_();
	}

	public boolean m_6542_(Player player) {
		return level != null && level.m_7702_(worldPosition) == this && player.m_20275_(worldPosition.m_123341_() + 0.5, worldPosition.m_123342_() + 0.5, worldPosition.m_123343_() + 0.5) <= 64.0;
	}

	public void clearContent() { m_7086_().clear(); }
}
