// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: registered textures, else PNGs read from classpath assets/<ns>/<path>.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import java.io.*;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> byPath = new ConcurrentHashMap<>();

	public void m_118495_(ResourceLocation location, AbstractTexture texture) {
		AbstractTexture old = byPath.put(location, texture);
		if (old != null && old != texture) old.close();
	}

	@Nullable
	public AbstractTexture getTexture(ResourceLocation location) {
		AbstractTexture t = byPath.get(location);
		if (t != null) return t;
		try (InputStream in = TextureManager.class.getClassLoader()
				.getResourceAsStream("assets/" + location.getNamespace() + "/" + location.m_135815_())) {
			// A missing or unreadable image gives null here; Minecraft substitutes its
			// missing-texture placeholder instead.
			if (in == null) return null;
			t = new DynamicTexture(NativeImage.m_85058_(in));
		} catch (IOException e) {
			return null;
		}
		byPath.putIfAbsent(location, t);
		return byPath.get(location);
	}
}
