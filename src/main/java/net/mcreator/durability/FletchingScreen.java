/*
 * Client-only screen for FletchingMenu. It draws one background texture centred from the screen
 * and image sizes, then lets the parent screen draw over it.
 */
package net.mcreator.durability;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FletchingScreen extends AbstractContainerScreen<FletchingMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("durability", "textures/screens/fletching_table.png");

    public FletchingScreen(FletchingMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // Centring example: with f_96543_ at 400 and f_97726_ at 176, x = (400 - 176) / 2 = 112.
        // Integer division drops an odd half pixel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        // m_280273_ runs before the parent's drawing and m_280072_ runs after it, so whatever
        // m_280072_ draws lands over the slots.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
