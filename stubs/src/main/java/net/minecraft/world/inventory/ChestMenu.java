// Stand-in for Minecraft's net.minecraft.world.inventory.ChestMenu: a container's rows of nine slots above the player inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;

	public ChestMenu(int containerId, Inventory inventory) { this(containerId, inventory, new SimpleContainer(27)); }

	private ChestMenu(int containerId, Inventory inventory, Container container) {
		super(MenuType.GENERIC_9x3, containerId);
		// The container is never told here that a player opened or closed it, which the game's
		// chest menu does on opening and on removal.
		this.container = container;
		for (int i = 0; i < container.m_6643_(); i++) m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		ItemCombinerMenu.addInventorySlots(this, inventory);
	}

	public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) { return new ChestMenu(containerId, inventory, container); }

	@Override
	public boolean m_6875_(Player player) { return container.m_6542_(player); }

	@Override
	public ItemStack m_7648_(Player player, int index) {
		int size = container.m_6643_();
		return quickMove(player, index, stack -> index < size ? m_38903_(stack, size, f_38839_.size(), true) : m_38903_(stack, 0, size, false));
	}
}
