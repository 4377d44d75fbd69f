package net.mcreator.durability.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// ---------------------------------------------------------------------------
// Echoing Bottle
// ---------------------------------------------------------------------------

/**
 * A drinkable bottle that fills the rest of the player's current
 * experience bar (a whole level if the bar is empty) and leaves an
 * empty glass bottle behind.
 */
public class EchoingBottleItem extends Item {

	public EchoingBottleItem() {
		super(new Item.Properties()
				.m_41487_(64)
				.m_41497_(Rarity.RARE));
	}

	/**
	 * Returning true here forces the item to render with an enchanted-glow
	 * effect, signalling to the player that something is different about it.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	/** Drinking takes 16 ticks. */
	@Override
	public int m_8105_(ItemStack stack) {
		return 16;
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (entity instanceof Player player) {
			// On the server: grant the experience points still missing
			// to reach the next level.
			if (!level.f_46443_) {
				level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
						SoundEvents.f_11970_, SoundSource.PLAYERS, 1.0F, 1.0F);
				int needed = player.m_36323_();
				// The bar is topped up, not refilled from zero. With needed = 17 and a fraction of
				// 0.4, ceil(17 × 0.6) = 11 points. Rounding up means a partial point is never
				// lost.
				int toNext = (int) Math.ceil(needed * (1.0F - player.f_36080_));
				// Zero only comes from a fraction of 1. Granting a whole level then keeps the
				// bottle from doing nothing.
				if (toNext == 0)
					toNext = needed;
				player.m_6756_(toNext);
			}

			player.m_36246_(Stats.f_12982_.m_12902_(this));

			// When this ability flag is set, the stack is left untouched and no glass bottle is
			// handed out.
			if (!player.m_150110_().f_35937_) {
				stack.m_41774_(1);
				// If the last bottle was drunk, the returned glass bottle takes its place in the
				// hand. Otherwise the bottle goes to the inventory, or is dropped when it does not
				// fit.
				if (stack.m_41619_())
					return new ItemStack(Items.f_42590_);
				if (!player.m_150109_().m_36054_(new ItemStack(Items.f_42590_)))
					player.m_36176_(new ItemStack(Items.f_42590_), false);
			}
		}
		return stack;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
			InteractionHand hand) {
		return ItemUtils.m_150959_(level, player, hand);
	}
}
