// Stand-in for Minecraft's net.minecraft.advancements.critereon.EnchantedItemTrigger: fired when a player enchants an item; keeps what it was told.
package net.minecraft.advancements.critereon;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class EnchantedItemTrigger {
	public record Triggered(ServerPlayer player, ItemStack item, int levelsSpent) {}

	public final List<Triggered> triggered = new CopyOnWriteArrayList<>();

	public void m_27668_(ServerPlayer player, ItemStack item, int levelsSpent) { triggered.add(new Triggered(player, item.m_41777_(), levelsSpent)); }
}
