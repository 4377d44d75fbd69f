// Stand-in for Forge's net.minecraftforge.common.capabilities.ForgeCapabilities: the built-in capability keys.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public final class ForgeCapabilities {
	public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("IItemHandler");

	private ForgeCapabilities() {}
}
