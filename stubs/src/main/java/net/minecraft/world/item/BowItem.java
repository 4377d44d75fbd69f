// Stand-in for Minecraft's net.minecraft.world.item.BowItem: drawn while used, shoots an arrow on release.
package net.minecraft.world.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
	public BowItem(Properties properties) { super(properties); }

	public static float m_40661_(int charge) {
		float t = charge / 20.0F;
		return Math.min((t * t + t * 2.0F) / 3.0F, 1.0F);
	}

	public int m_8105_(ItemStack stack) { return 72000; }
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
	public int getEnchantmentValue() { return 1; }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack bow = player.m_21120_(hand);
		if (!player.m_150110_().f_35937_ && findAmmo(player).m_41619_()) return InteractionResultHolder.m_19100_(bow);
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(bow);
	}

	/**
	 * Ignores the bow's enchantments (power, punch, flame, infinity), plays no sound and leaves
	 * the arrow's pickup rule unset, unlike Minecraft.
	 */
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (!(entity instanceof Player player)) return;
		boolean creative = player.m_150110_().f_35937_;
		ItemStack ammo = findAmmo(player);
		if (ammo.m_41619_() && !creative) return;
		float power = m_40661_(m_8105_(stack) - timeLeft);
		if (power < 0.1F) return;
		if (!level.f_46443_) {
			ArrowItem arrowItem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
			AbstractArrow arrow = arrowItem.createArrow(level, ammo, player);
			arrow.m_37251_(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
			if (power == 1.0F) arrow.m_36762_(true);
			stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
			level.addFreshEntity(arrow);
		}
		if (!creative) ammo.m_41774_(1);
		player.m_36246_(Stats.f_12982_.m_12902_(this));
	}

	private static ItemStack findAmmo(Player player) {
		if (player.m_21206_().m_41720_() instanceof ArrowItem) return player.m_21206_();
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (stack.m_41720_() instanceof ArrowItem) return stack;
		}
		return ItemStack.f_41583_;
	}
}
