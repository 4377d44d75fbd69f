// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties: item model properties registered per item.
package net.minecraft.client.renderer.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new ConcurrentHashMap<>();

	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, k -> new ConcurrentHashMap<>()).put(name, property);
	}

	@Nullable
	public static ClampedItemPropertyFunction getProperty(Item item, ResourceLocation name) {
		// Only per-item registrations are searched; Minecraft first checks its generic and damage
		// properties.
		Map<ResourceLocation, ClampedItemPropertyFunction> m = PROPERTIES.get(item);
		return m == null ? null : m.get(name);
	}
}
