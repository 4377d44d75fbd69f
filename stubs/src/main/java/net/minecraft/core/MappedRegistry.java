// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: the plain Registry, filled by register(id, value).
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final List<T> byId = new ArrayList<>();
	private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
	private final Map<T, Integer> ids = new IdentityHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	/**
	 * Has no frozen state, so late registration succeeds where Minecraft's frozen registry throws;
	 * duplicates still throw.
	 */
	public synchronized T register(ResourceLocation id, T value) {
		if (byLocation.containsKey(id) || keys.containsKey(value))
			throw new IllegalStateException("Registry " + key.m_135782_() + ": duplicate registration of " + id);
		ids.put(value, byId.size());
		byId.add(value);
		byLocation.put(id, value);
		keys.put(value, id);
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }
	public ResourceLocation getKey(T value) { return keys.get(value); }
	public T m_7745_(ResourceLocation id) { return id == null ? null : byLocation.get(id); }
	public int m_7447_(T value) { return ids.getOrDefault(value, -1); }
	public T m_7942_(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
	public Stream<T> m_123024_() { return List.copyOf(byId).stream(); }
	public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
	public Iterator<T> iterator() { return List.copyOf(byId).iterator(); }
	public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
