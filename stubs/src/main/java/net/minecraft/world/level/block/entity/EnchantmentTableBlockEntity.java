// Stand-in for Minecraft's net.minecraft.world.level.block.entity.EnchantmentTableBlockEntity: the enchanting table's block entity (its name titles the menu).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.state.BlockState;

public class EnchantmentTableBlockEntity extends BlockEntity implements Nameable {
	public EnchantmentTableBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.ENCHANTING_TABLE, pos, state); }

	public Component m_7755_() { return Component.m_237115_("container.enchant"); }
}
