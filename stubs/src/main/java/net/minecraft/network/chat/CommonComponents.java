// Stand-in for Minecraft's net.minecraft.network.chat.CommonComponents: shared ready-made components.
package net.minecraft.network.chat;

public final class CommonComponents {
	private CommonComponents() {}

	public static final Component f_237098_ = Component.m_237113_("");
}
