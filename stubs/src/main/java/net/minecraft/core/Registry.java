// Stand-in for Minecraft's net.minecraft.core.Registry: id <-> value lookups of one registry, in registration order.
package net.minecraft.core;

import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	@Nullable ResourceLocation getKey(T value);
	@Nullable T m_7745_(@Nullable ResourceLocation id);

	int m_7447_(T value);
	@Nullable T m_7942_(int id);
	Stream<T> m_123024_();
	Set<ResourceLocation> keySet();

	/**
	 * Vanilla casts to WritableRegistry, not MappedRegistry, and registers by ResourceKey.
	 */
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		((MappedRegistry<V>) registry).register(id, value);
		return value;
	}
}
