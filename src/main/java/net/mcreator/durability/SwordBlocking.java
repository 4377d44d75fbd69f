/*
 * Client-only rendering changes. When the sword being drawn is the exact stack the player is
 * using, the hand render's pose stack is moved and rotated into a fixed pose, mirrored by arm
 * side. After the crosshair overlay, a two-pixel bar under the crosshair fills and changes from
 * green to red while a bow is in use.
 */
package net.mcreator.durability;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SwordBlocking {

    @SubscribeEvent
    public static void onRenderSword(RenderHandEvent event) {
        AbstractClientPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        if (!(event.getItemStack().m_41720_() instanceof SwordItem)) return;
        // The comparison is by identity, so only the exact stack from m_21211_ gets the pose, and
        // a sword in the other hand is left as drawn.
        if (!player.m_6117_() || player.m_21211_() != event.getItemStack()) return;

        PoseStack poseStack = event.getPoseStack();
        boolean isMainHand = event.getHand() == InteractionHand.MAIN_HAND;
        // The off hand uses the arm opposite m_5737_; side is +1 for right and -1 for left, and it
        // mirrors the x offset and the last two rotations.
        HumanoidArm arm = isMainHand ? player.m_5737_() : player.m_5737_().m_20828_();
        int side = (arm == HumanoidArm.RIGHT) ? 1 : -1;

        // The offset and angles are fixed constants applied in this order; each rotation works on
        // the axes left by the one before it.
        poseStack.m_252880_(side * -0.14142136F, 0.48F, -0.35857865F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-102.25F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * 13.365F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(side * 78.05F));
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Running only after the crosshair overlay draws the bar once per frame rather than once
        // per overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CROSSHAIR.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91066_.f_92062_) return;

        if (player.m_6117_() && player.m_21211_().m_41720_() instanceof BowItem bow) {
            // Elapsed use is m_8105_ for the stack minus m_21212_, and 30 units of it give a full
            // charge.
            int itemUseDuration = bow.m_8105_(player.m_21211_()) - player.m_21212_();
            float charge = Math.min(itemUseDuration / 30.0F, 1.0F);

            final int width = 40;
            final int height = 2;
            final int x = (event.getWindow().m_85445_() / 2) - (width / 2);
            final int y = (event.getWindow().m_85446_() / 2) + 20;

            // Above 30 the bar is solid red; otherwise the green channel fades as the red channel
            // grows in ARGB. For example, at 15 the charge is 0.5, giving 0xFF7F7F00 and a
            // 20-pixel fill.
            int color = itemUseDuration > 30 ? 0xFFFF0000 :
                    (0xFF000000 |
                            ((int)(255 * (1 - charge)) << 8) |
                            ((int)(255 * charge) << 16));

            int barFill = (int)(width * charge);
            // (int)(2 * 2/3) is 1, so the top row takes the color and the bottom row is black.
            int barY = (int)(height * (2.0 / 3.0));

            event.getGuiGraphics().m_280509_(x, y, x + barFill, y + barY, color);
            event.getGuiGraphics().m_280509_(x, y + barY, x + barFill, y + height, 0xFF000000);
        }
    }
}
