// Stand-in for Minecraft's net.minecraft.world.inventory.tooltip.TooltipComponent: extra tooltip content (e.g. a bundle's picture).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
