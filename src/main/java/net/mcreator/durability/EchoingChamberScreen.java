/*
 * Draws the client screen for the echoing chamber menu. It renders a centred 176 by 166 panel
 * texture. Over the panel it draws a progress strip whose width comes straight from the menu's
 * getProgress, so the strip grows from 0 to 16 pixels.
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
public class EchoingChamberScreen extends AbstractContainerScreen<EchoingChamberMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("durability", "textures/screens/echo_chamber.png");

    public EchoingChamberScreen(EchoingChamberMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Panel size matches the slot coordinates laid out in the menu, such as the hotbar at y
        // 142.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel; a 320-wide screen gives (320 - 176) / 2 = 72.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        int progress = this.f_97732_.getProgress();

        // At zero, inactive or not started, no strip is drawn. Otherwise the drawn width equals
        // progress, cut from a 16 by 24 texture.
        if (progress > 0) {
            guiGraphics.m_280163_(
                    new ResourceLocation("durability", "textures/screens/echo.png"),
                    x + 80, y + 44, 0.0f, 0.0f, progress, 24, 16, 24);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Default behavior (draws Title and "Inventory" label)
        super.m_280003_(guiGraphics, mouseX, mouseY);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first, then the menu contents, then tooltips, so tooltips sit on
        // top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
