// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades: the trade-listing shape villagers and the wandering trader use.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
	public static final java.util.List<ItemListing> WANDERER_GENERIC = new java.util.ArrayList<>(), WANDERER_RARE = new java.util.ArrayList<>();
	public interface ItemListing {
		@Nullable MerchantOffer getOffer(Entity trader, RandomSource random);
	}
}
