// Stand-in for Forge's net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent: lets listeners change an enchanting-table row's level.
package net.minecraftforge.event.enchanting;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
	private final int enchantRow;
	private final int power;
	private final ItemStack itemStack;
	private int enchantLevel;

	public EnchantmentLevelSetEvent(int enchantRow, int power, ItemStack itemStack, int enchantLevel) {
		this.enchantRow = enchantRow;
		this.power = power;
		this.itemStack = itemStack;
		this.enchantLevel = enchantLevel;
	}

	public ItemStack getItem() {
		return itemStack;
	}

	/**
	 * No setter exists here, unlike Forge's setEnchantLevel, so this returns the constructor's
	 * level.
	 */
	public int getEnchantLevel() {
		return enchantLevel;
	}

}
