// Stand-in for Minecraft's net.minecraft.Util: misc helpers (error logging).
package net.minecraft;

public final class Util {
	private Util() {}

	public static void m_143785_(String message) { System.err.println("[ERROR] " + message); }

	public static String makeDescriptionId(String type, @javax.annotation.Nullable net.minecraft.resources.ResourceLocation id) {
		return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.m_135815_().replace('/', '.');
	}
}
