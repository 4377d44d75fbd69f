// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: the player's own menu (no crafting recipes here).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	private final SimpleContainer craftSlots = new SimpleContainer(4);

	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		m_38897_(new Slot(new ResultContainer(), 0, 154, 28) {
			@Override
			public boolean m_5857_(ItemStack stack) { return false; }
		});
		for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
		// Armour slots here accept any item and let cursed-binding pieces be taken, unlike
		// Minecraft, which allows only stacks that can be worn in that slot.
		for (int i = 0; i < 4; i++) m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
			@Override
			public int m_6641_() { return 1; }
		});
		ItemCombinerMenu.addInventorySlots(this, inventory);
		m_38897_(new Slot(inventory, 40, 77, 62));
	}

	@Override
	public boolean m_6875_(Player player) { return true; }

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		m_150411_(player, craftSlots);
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		return quickMove(player, index, stack -> index < 9 || index == 45 ? m_38903_(stack, 9, 45, false)
				: index < 36 ? m_38903_(stack, 36, 45, false) : m_38903_(stack, 9, 36, false));
	}
}
