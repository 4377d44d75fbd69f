// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: per-item use cooldowns counted in player ticks.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0) > 0; }

	public float getCooldownPercent(Item item, float partialTicks) {
		int[] c = cooldowns.get(item);
		if (c == null) return 0;
		float left = c[1] - (tickCount + partialTicks);
		return Math.max(0, Math.min(1, left / (c[1] - c[0])));
	}

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}

	/**
	 * There are no start or end hooks here, whereas vanilla calls them so that its server subclass
	 * can send cooldowns to the client.
	 */
	public void m_41524_(Item item, int ticks) { cooldowns.put(item, new int[] {tickCount, tickCount + ticks}); }
}
