/*
 * Draws a small white number in the corner of item slots and blanks the usual count text, so a
 * stack shows how many full groups past the first it holds. Both handlers hook
 * GuiGraphics.renderItemDecorations at HEAD. hideVanillaCount swaps the String argument for an
 * empty string, and renderCustomOverflowLabel draws its own number before the original body runs.
 * Both return early on the same conditions (DO_DURABILITY_STACK off, a creative screen, or
 * isPlayerInventoryContext false), so hiding and drawing switch on and off together.
 */
package net.mcreator.durability.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.durability.DurabilityClientConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphics.class)
public abstract class ItemRendererMixin {

    /**
     * The same two tag ids are declared in ItemStackMixin and SlotMixin; the three must stay equal
     * for the labels to match the stack limits.
     */
    private static final TagKey<Item> STACKABLES_16 = ItemTags.create(new ResourceLocation("durability", "stackables_16"));
    private static final TagKey<Item> STACKABLES_4 = ItemTags.create(new ResourceLocation("durability", "stackables_4"));

    /**
     * True when f_91080_ is null or an InventoryScreen, so labels and hidden counts appear only
     * then and never under any other open screen.
     */
    private boolean isPlayerInventoryContext() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91080_ == null || mc.f_91080_ instanceof InventoryScreen;
    }

    @Inject(
        method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
        at = @At("HEAD")
    )
    private void renderCustomOverflowLabel(Font font, ItemStack stack, int x, int y, String text, CallbackInfo ci) {
        // Don't mess with creative tab menus
        if (Minecraft.m_91087_().f_91080_ instanceof CreativeModeInventoryScreen) return;
        // With the setting off, this handler draws nothing and hideVanillaCount returns the text
        // unchanged.
        if (!DurabilityClientConfig.DO_DURABILITY_STACK.get()) return;
        if(!isPlayerInventoryContext()) return;

        // An item in both tags stacks to 4, so it is labelled by the 4 rule below.
        if (stack.m_204117_(STACKABLES_16) && !stack.m_204117_(STACKABLES_4)) {
            // Worked number: an m_41613_() of 33 gives (33 - 1) / 16 = 2, while 16 gives 15 / 16 =
            // 0, so nothing is drawn until the stack passes one full group.
            int stackNumber = (stack.m_41613_() - 1) / 16;
            if (stackNumber > 0) {
                String s = String.valueOf(stackNumber);
                // m_85836_ and m_85849_ bracket the z shift so the 200 offset does not carry into
                // later drawing on the same pose stack.
                PoseStack pose = ((GuiGraphics) (Object) this).m_280168_();
                pose.m_85836_();
                pose.m_252880_(0.0F, 0.0F, 200.0F); // Raise above other overlays
                ((GuiGraphics) (Object) this).m_280056_(font, s, x + 1, y + 1, 0xFFFFFF, true);
                pose.m_85849_();
            }
            // Returning here stops a 16-tagged item from also reaching the 64 rule below.
            return;
        }

        if (stack.m_204117_(STACKABLES_4)) {
            // An m_41613_() of 9 gives 8 / 4 = 2.
            int stackNumber = (stack.m_41613_() - 1) / 4;
            if (stackNumber > 0) {
                String s = String.valueOf(stackNumber);
                PoseStack pose = ((GuiGraphics) (Object) this).m_280168_();
                pose.m_85836_();
                pose.m_252880_(0.0F, 0.0F, 200.0F); // Raise above other overlays
                ((GuiGraphics) (Object) this).m_280056_(font, s, x + 1, y + 1, 0xFFFFFF, true);
                pose.m_85849_();
            }
            return;
        }

        // Any item that stacks in vanilla is counted in groups of 64
        int vanillaMax = stack.m_41720_().m_41459_();
        // Items whose m_41459_() is 1 get no label at all.
        if (vanillaMax > 1) {
            // An m_41613_() of 130 gives 129 / 64 = 2; this matches ItemStackMixin, which raises
            // stackable items below 64 up to 64.
            int stackNumber = (stack.m_41613_() - 1) / 64;
            if (stackNumber > 0) {
                String s = String.valueOf(stackNumber);
                PoseStack pose = ((GuiGraphics) (Object) this).m_280168_();
                pose.m_85836_();
                pose.m_252880_(0.0F, 0.0F, 200.0F); // Raise above other overlays
                ((GuiGraphics) (Object) this).m_280056_(font, s, x + 1, y + 1, 0xFFFFFF, true);
                pose.m_85849_();
            }
        }
    }

    /**
     * Replaces the String parameter (ordinal 0, the only String argument) before the original body
     * reads it, and returning originalText leaves the call as it was.
     */
    @ModifyVariable(
        method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
        at = @At("HEAD"),
        ordinal = 0,
        argsOnly = true
    )
    private String hideVanillaCount(String originalText, Font font, ItemStack stack, int x, int y, String text) {
        // These checks repeat the draw handler's, so the count is hidden exactly when the custom
        // label logic is active.
        if(!DurabilityClientConfig.DO_DURABILITY_STACK.get()) return originalText;
        // Don't mess with creative tab menus
        if (Minecraft.m_91087_().f_91080_ instanceof CreativeModeInventoryScreen) return originalText;
        if(!isPlayerInventoryContext()) return originalText;

        // Hide count for damageable items
        if (stack.m_41763_()) return "";

        // Hide count for custom stack tag items
        if (stack.m_204117_(STACKABLES_16)) return "";
        // An item in either tag never shows the original count text, whatever its size.
        if (stack.m_204117_(STACKABLES_4)) return "";

        // Hide count for vanilla items whose max stack size > 1
        if (stack.m_41720_().m_41459_() > 1) return "";

        // Reached only for non-damageable items outside both tags whose m_41459_() is 1.
        return originalText;
    }
}
