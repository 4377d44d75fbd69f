// Stand-in for Minecraft's net.minecraft.client.gui.Gui (with Forge's overlay events): draws the HUD overlays, posting RenderGuiOverlayEvent.Post after each.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
	private static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");
	private final Minecraft minecraft;

	public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

	public void render(GuiGraphics graphics, float partialTick) {
		Window window = minecraft.getWindow();
		for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
			if (overlay == VanillaGuiOverlay.CROSSHAIR && !minecraft.f_91066_.f_92062_)
				graphics.m_280218_(GUI_ICONS_LOCATION, (window.m_85445_() - 15) / 2, (window.m_85446_() - 15) / 2, 0, 0, 15, 15);
			// Only the Post event is posted, with no Pre event, so no overlay can be cancelled
			// here as it can under Forge.
			MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, overlay.type()));
		}
	}
}
