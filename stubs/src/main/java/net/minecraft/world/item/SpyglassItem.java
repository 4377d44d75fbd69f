// Stand-in for Minecraft's net.minecraft.world.item.SpyglassItem: used (looked through) for up to 1200 ticks.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SpyglassItem extends Item {
	public SpyglassItem(Properties properties) { super(properties); }
	public int m_8105_(ItemStack stack) { return 1200; }
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPYGLASS; }
	/**
	 * Vanilla also plays the spyglass sound and awards the use statistic.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
}
