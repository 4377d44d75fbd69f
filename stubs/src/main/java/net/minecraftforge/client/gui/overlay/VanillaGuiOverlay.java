// Stand-in for Forge's net.minecraftforge.client.gui.overlay.VanillaGuiOverlay: the vanilla HUD overlays the host draws.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	CROSSHAIR("crosshair");

	private final NamedGuiOverlay type;

	VanillaGuiOverlay(String path) {
		type = new NamedGuiOverlay(new ResourceLocation("minecraft", path));
	}

	public ResourceLocation id() {
		return type.id();
	}

	public NamedGuiOverlay type() {
		return type;
	}
}
