// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer: one trade (costs, result, uses, xp, price multiplier).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
	private final ItemStack baseCostA, costB, result;
	private final int maxUses;

	/**
	 * xp and priceMultiplier are ignored, unlike Minecraft, which stores both.
	 */
	public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		this.baseCostA = baseCostA;
		this.costB = costB;
		this.result = result;
		this.maxUses = maxUses;
	}

	public ItemStack getBaseCostA() { return baseCostA; }

	public ItemStack getCostB() { return costB; }

	public ItemStack getResult() { return result; }

}
