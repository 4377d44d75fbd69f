// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a titled full-window screen sized by the client window (no widgets).
package net.minecraft.client.gui.screens;

import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_;
	@Nullable protected Minecraft f_96541_;
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;

	protected Screen(Component title) { this.f_96539_ = title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.font;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_7856_();
	}

	protected void m_7856_() {}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

	/**
	 * Always draws this translucent gradient, whereas Minecraft draws the dirt background instead
	 * when no level is loaded.
	 */
	public void m_280273_(GuiGraphics graphics) { graphics.fillGradient(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010); }

	public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

	public void tick() {}

	public void onClose() { f_96541_.setScreen(null); }
}
