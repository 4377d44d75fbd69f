// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode: client actions delivered to the mirrored server player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Each action is applied directly to the mirrored server player's objects instead of being sent as
 * a packet, as Minecraft does.
 */
public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

	public void m_105208_(int containerId, int buttonId) {
		ServerPlayer sp = minecraft.f_91074_.serverPlayer();
		AbstractContainerMenu menu = sp.f_36096_;
		if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(sp) && menu.m_6366_(sp, buttonId)) menu.m_38946_();
	}

	public void m_105223_(Player player, Entity target) {
		ServerPlayer sp = minecraft.f_91074_.serverPlayer();
		Entity onServer = sp.m_9236_().getEntities(null, target.m_20191_(), e -> e.m_20148_().equals(target.m_20148_()))
				.stream().findFirst().orElse(target);
		sp.attack(onServer);
		player.m_36334_();
	}

	public InteractionResult useItem(Player player, InteractionHand hand) {
		use(minecraft.f_91074_.serverPlayer(), hand);
		return use(player, hand);
	}

	private static InteractionResult use(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (player.m_36335_().isOnCooldown(stack.m_41720_())) return InteractionResult.PASS;
		InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
		if (result.getObject() != stack) player.m_21008_(hand, result.getObject());
		return result.getResult();
	}

	public void releaseUsingItem(Player player) {
		minecraft.f_91074_.serverPlayer().m_21253_();
		player.m_21253_();
	}

	public float m_105286_() { return minecraft.f_91074_ != null && minecraft.f_91074_.m_7500_() ? 5.0F : 4.5F; }
}
