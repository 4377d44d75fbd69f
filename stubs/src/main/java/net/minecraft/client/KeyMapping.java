// Stand-in for Minecraft's net.minecraft.client.KeyMapping: a key's held state and its count of unconsumed presses.
package net.minecraft.client;

public class KeyMapping {
	private boolean isDown;
	private int clickCount;

	public boolean m_90857_() { return isDown; }

	public void setDown(boolean down) {
		if (down && !isDown) clickCount++;
		isDown = down;
	}

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}
}
