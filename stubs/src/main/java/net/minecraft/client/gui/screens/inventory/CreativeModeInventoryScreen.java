// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen: the creative screen, here on its inventory tab.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
	private static final ResourceLocation TAB_INVENTORY = new ResourceLocation("textures/gui/container/creative_inventory/tab_inventory.png");

	public CreativeModeInventoryScreen(Player player) {
		super(player.inventoryMenu, player.m_150109_(), Component.m_237115_("itemGroup.inventory"));
		this.f_97726_ = 195;
		this.f_97727_ = 136;
	}

	@Override
	protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
		// Only the inventory tab's background is drawn, while Minecraft also draws the tab icons,
		// the scrollbar and the other tabs.
		graphics.m_280218_(TAB_INVENTORY, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		m_280072_(graphics, mouseX, mouseY);
	}
}
