/*
 * Client screen for GildingTableMenu. It draws a centered background from one texture, and a
 * blocked-arrow overlay while an input is present but there is no result. It also draws a
 * right-aligned cost label from gildingXpCost, which turns red when the player lacks the f_35937_
 * flag and has too little f_36078_.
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
public class GildingTableScreen extends AbstractContainerScreen<GildingTableMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("durability", "textures/screens/gild_table.png");

    public GildingTableScreen(GildingTableMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // Centers the panel by giving half of the leftover width and height to each side.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Show the blocked-arrow overlay while inputs are present but no result is available
        if ((this.f_97732_.m_38853_(0).m_6657_() || this.f_97732_.m_38853_(1).m_6657_()) &&
                !this.f_97732_.m_38853_(2).m_6657_()) {
            // The overlay is taken from the texture region to the right of the panel image (u =
            // f_97726_), is 28 by 21, and is placed at offset 92, 31.
            graphics.m_280218_(TEXTURE, x + 92, y + 31, this.f_97726_, 0, 28, 21);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);

        // The value is 0 whenever updateResult returns early, which hides the label; it stays set
        // when only the level check fails, which produces the red case.
        int xpCost = f_97732_.gildingXpCost;
        if (xpCost > 0) {
            String text = "Cost: " + xpCost;
            int color = 0x80FF20;

            if (!f_96541_.f_91074_.m_150110_().f_35937_ && f_96541_.f_91074_.f_36078_ < xpCost) {
                color = 0xFF6060;
            }

            int textWidth = f_96547_.m_92895_(text);
            // Right-aligns the text 8 pixels inside the panel's right edge.
            int x = this.f_97726_ - 8 - textWidth;
            int y = 9;

            graphics.m_280056_(f_96547_, text, x, y, color, true);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Order matters: m_280273_ draws beneath the base render, and m_280072_ draws over it.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
