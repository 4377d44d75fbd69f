// Stand-in for Forge's net.minecraftforge.common.ToolActions: the tool actions the mod and host name.
package net.minecraftforge.common;

public class ToolActions {
	public static final ToolAction SHIELD_BLOCK = ToolAction.get("shield_block");
}
