// Stand-in for Minecraft's net.minecraft.world.inventory.ClickAction: left (PRIMARY) or right (SECONDARY) click.
package net.minecraft.world.inventory;

public enum ClickAction {
	PRIMARY,
	SECONDARY
}
