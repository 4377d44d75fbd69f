// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: helpers that post an event and return its outcome.
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;

public class ForgeEventFactory {
	/**
	 * Level and pos are ignored here, unlike Forge, whose event carries both.
	 */
	public static int onEnchantmentLevelSet(Level level, BlockPos pos, int enchantRow, int power, ItemStack itemStack, int enchantLevel) {
		EnchantmentLevelSetEvent event = new EnchantmentLevelSetEvent(enchantRow, power, itemStack, enchantLevel);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getEnchantLevel();
	}
}
