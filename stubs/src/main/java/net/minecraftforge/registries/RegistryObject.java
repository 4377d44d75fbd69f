// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: a handle to a registry entry that exists once registration has run.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final ResourceKey<? extends Registry<? super T>> registryKey;
	private T value;

	RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<? super T>> registryKey) {
		this.id = id;
		this.registryKey = registryKey;
	}

	/**
	 * Stores the value it is given; Forge's version looks the value up by id in a registry.
	 */
	void updateReference(T value) { this.value = value; }
	public ResourceLocation getId() { return id; }
	public boolean isPresent() { return value != null; }

	public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id + " in " + registryKey.m_135782_()); }
}
