// Stand-in for Minecraft's net.minecraft.stats.StatType: a kind of statistic that makes one Stat per value.
package net.minecraft.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class StatType<T> {
	private final ResourceLocation id;
	private final Map<T, Stat<T>> stats = new ConcurrentHashMap<>();

	public StatType(ResourceLocation id) { this.id = id; }

	public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }

	public String toString() { return id.toString(); }
}
