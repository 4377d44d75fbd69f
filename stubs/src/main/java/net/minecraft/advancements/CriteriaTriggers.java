// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers: the advancement triggers that are named.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.EnchantedItemTrigger;

public final class CriteriaTriggers {
	private CriteriaTriggers() {}

	public static final EnchantedItemTrigger f_10575_ = new EnchantedItemTrigger();
}
