// Stand-in for Minecraft's net.minecraft.world.level.block.entity.ChestBlockEntity: a chest's 27 stacks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
	private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

	public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.CHEST, pos, state); }
	public int m_6643_() { return 27; }
	protected NonNullList<ItemStack> m_7086_() { return items; }
	protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }
	protected Component m_6820_() { return Component.m_237115_("container.chest"); }
	protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) { return ChestMenu.threeRows(containerId, inventory, this); }
}
