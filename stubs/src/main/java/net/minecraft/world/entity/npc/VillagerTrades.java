// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades: the trade-listing shape villagers and the wandering trader use.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
	public static final java.util.List<ItemListing> WANDERER_GENERIC = new java.util.ArrayList<>(), WANDERER_RARE = new java.util.ArrayList<>();
	static { for (Item item : new Item[] {Items.f_42497_, Items.f_42534_, Items.f_42402_, Items.f_42401_, Items.f_42516_, Items.f_42532_, Items.f_42542_}) WANDERER_GENERIC.add(new ItemsForEmeralds(item, 1, 3, 8)); }
	public interface ItemListing {
		@Nullable MerchantOffer getOffer(Entity trader, RandomSource random);
	}

	public record ItemsForEmeralds(Item item, int emeraldCost, int numberOfItems, int maxUses) implements ItemListing {
		/**
		 * XP is fixed at 1 here, while the game's listing takes villager XP as a constructor
		 * argument.
		 */
		public MerchantOffer getOffer(Entity trader, RandomSource random) { return new MerchantOffer(new ItemStack(Items.f_42616_, emeraldCost), ItemStack.f_41583_, new ItemStack(item, numberOfItems), maxUses, 1, 0.05F); }
	}
}
