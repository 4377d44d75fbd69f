// Stand-in for Minecraft's net.minecraft.world.item.ShieldItem: held up (used) to block.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;

public class ShieldItem extends Item {
	/**
	 * Vanilla shields accept planks as repair material, but with no repair override none is
	 * accepted here.
	 */
	public ShieldItem(Properties properties) { super(properties); }
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }
	public int m_8105_(ItemStack stack) { return 72000; }
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
	public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.SHIELD_BLOCK; }
}
