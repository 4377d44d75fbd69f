// Stand-in for Mojang's com.mojang.blaze3d.platform.Window: a window size and its GUI scale, no real window.
package com.mojang.blaze3d.platform;

public class Window {
	private final int width, height;
	private final int guiScale;

	public Window(int width, int height, int guiScale) {
		this.width = width;
		this.height = height;
		this.guiScale = guiScale;
	}

	public int m_85445_() { return (width + guiScale - 1) / guiScale; }

	public int m_85446_() { return (height + guiScale - 1) / guiScale; }
}
