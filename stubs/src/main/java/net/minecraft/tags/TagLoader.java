// Stand-in for Minecraft's net.minecraft.tags.TagLoader: reads data/<ns>/tags/<folder>/<path>.json from every classpath root, merged, "#" references resolved.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * Results are cached for the life of the JVM, unlike Minecraft, which rebuilds tags on each data
 * reload.
 */
public class TagLoader {
	private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

	public static Set<ResourceLocation> load(TagKey<?> tag) {
		String registry = tag.registry().m_135782_().m_135815_();
		String folder = switch (registry) {
			case "item", "block", "entity_type", "fluid", "game_event" -> registry + "s";
			default -> registry;
		};
		return load(folder, tag.location(), new HashSet<>());
	}

	private static Set<ResourceLocation> load(String folder, ResourceLocation id, Set<ResourceLocation> visiting) {
		String key = folder + "|" + id;
		Set<ResourceLocation> cached = CACHE.get(key);
		if (cached != null) return cached;
		if (!visiting.add(id)) throw new IllegalStateException("Tag reference cycle at #" + id);
		Set<ResourceLocation> values = new LinkedHashSet<>();
		String path = "data/" + id.getNamespace() + "/tags/" + folder + "/" + id.m_135815_() + ".json";
		try {
			for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources(path))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// A "replace" flag and an entry's "required" flag are ignored here, while
					// Minecraft honours both.
					for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
						String entry = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (entry.startsWith("#")) values.addAll(load(folder, new ResourceLocation(entry.substring(1)), visiting));
						else values.add(new ResourceLocation(entry));
					}
				}
			}
		} catch (java.io.IOException ex) {
			throw new IllegalStateException("Cannot read tag " + path, ex);
		}
		visiting.remove(id);
		Set<ResourceLocation> result = Collections.unmodifiableSet(values);
		CACHE.put(key, result);
		return result;
	}
}
