/*
 * Hooks several Item methods at their start. For shulker boxes, the item bar shows how full the
 * box is and takes the box's dye colour. For stacking items, it shows the stack's position within
 * a custom stack limit as a grayscale bar. It also forces foil on stacks whose tag has CustomGlint
 * set, and makes horse armour enchantable with value 1. Items.f_42690_ is left to vanilla in every
 * bar hook.
 */
package net.mcreator.durability.mixins;

import net.mcreator.durability.DurabilityClientConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemBarMixin {


    /**
     * Items in the durability:stackables_16 item tag get a custom limit of 16.
     */
    private static final TagKey<Item> STACKABLES_16 =
            ItemTags.create(new ResourceLocation("durability", "stackables_16"));

    /**
     * True with no screen open or in the survival inventory; other screens leave stack-bar
     * visibility to vanilla.
     */
    private boolean isPlayerInventoryContext() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91080_ == null || mc.f_91080_ instanceof InventoryScreen;
    }

    @Inject(
            method = "isFoil",
            at = @At("HEAD"),
            cancellable = true
    )
    private void overlain$forceFoil(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        CompoundTag tag = stack.m_41783_();
        // A true CustomGlint flag forces the glint; otherwise vanilla decides.
        if (tag != null && tag.m_128471_("CustomGlint")) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isBarVisible", at = @At("HEAD"), cancellable = true)
    private void alwaysShowBar(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // leave this item to vanilla
        if (stack.m_150930_(Items.f_42690_)) return;

        if (isShulkerBox(stack)) {
            // Shulker bars are shown in any screen, but only when at least one slot is filled.
            cir.setReturnValue(getShulkerFullness(stack) > 0f);
            return;
        }

        if (!isPlayerInventoryContext()) return;

        // A limit of 1 means the item doesn't stack, so vanilla keeps its durability bar.
        int max = getCustomStackLimit(stack);
        if (max > 1) {
            if (Minecraft.m_91087_().f_91080_ instanceof CreativeModeInventoryScreen) {
                cir.setReturnValue(false);
                return;
            }
            // For stacking items, visibility follows the client config flag DO_DURABILITY_STACK.
            cir.setReturnValue(DurabilityClientConfig.DO_DURABILITY_STACK.get());
        }
    }

    @Inject(method = "getBarWidth", at = @At("HEAD"), cancellable = true)
    private void customBarWidth(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // leave this item to vanilla
        if (stack.m_150930_(Items.f_42690_)) return;

        if (isShulkerBox(stack)) {
            float fullness = getShulkerFullness(stack);
            // 13 is the full bar width; 9 of 27 slots gives round(4.33) = 4.
            cir.setReturnValue(Math.round(13 * fullness));
            return;
        }

        int max = getCustomStackLimit(stack);
        if (max > 1) {
            // Maps the count into 1..max so a full group reads full: with max 64, a count of 64
            // gives 13, 32 gives round(6.5) = 7, and 65 gives 1, which rounds to 0.
            int countInGroup = ((stack.m_41613_() - 1) % max) + 1;
            float fullness = (float) countInGroup / max;
            cir.setReturnValue(Math.round(13 * fullness));
        }
    }

    @Inject(method = "getBarColor", at = @At("HEAD"), cancellable = true)
    private void customBarColor(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // leave this item to vanilla
        if (stack.m_150930_(Items.f_42690_)) return;

        if (isShulkerBox(stack)) {
            // The cast holds because isShulkerBox has just checked for a BlockItem.
            BlockItem blockItem = (BlockItem) stack.m_41720_();
            Block block = blockItem.m_40614_();
            if (block instanceof ShulkerBoxBlock shulkerBlock) {
                // Uses the box's dye colour from m_41071_; an uncoloured box gets the purple
                // fallback.
                if (shulkerBlock.m_56261_() != null) {
                    cir.setReturnValue(shulkerBlock.m_56261_().m_41071_());
                } else {
                    cir.setReturnValue(0x800080); // Default purple
                }
            }
            return;
        }

        int max = getCustomStackLimit(stack);
        if (max > 1) {
            int countInGroup = ((stack.m_41613_() - 1) % max) + 1;
            float fullness = (float) countInGroup / max;
            // Half full gives gray 127, or 0x7F7F7F; full gives 0xFFFFFF.
            int gray = (int) (255 * fullness);
            int color = (gray << 16) | (gray << 8) | gray; // grayscale
            cir.setReturnValue(color);
        }
    }

    @Inject(at = @At("HEAD"), method = "getEnchantmentValue", cancellable = true)
    private void horseArmorEnchantmentValue(CallbackInfoReturnable<Integer> cir) {
        // Casting through Object lets instanceof test the Item being mixed into; every horse
        // armour gets value 1.
        if ((Object) this instanceof HorseArmorItem) cir.setReturnValue(1);
    }

    @Inject(at = @At("HEAD"), method = "isEnchantable", cancellable = true)
    private void horseArmorEnchantable(ItemStack itemStackIn, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof HorseArmorItem)
            cir.setReturnValue(true);
    }


    private boolean isShulkerBox(ItemStack stack) {
        if (stack.m_41720_() instanceof BlockItem blockItem) {
            Block block = blockItem.m_40614_();
            return block instanceof ShulkerBoxBlock;
        }
        return false;
    }

    private float getShulkerFullness(ItemStack stack) {
        CompoundTag tag = stack.m_41737_("BlockEntityTag");
        if (tag != null && tag.m_128441_("Items")) {
            // Type 10 keeps only compound entries; each entry is parsed back into a stack, and
            // empty stacks aren't counted.
            ListTag items = tag.m_128437_("Items", 10);
            int filledSlots = 0;

            for (int i = 0; i < items.size(); i++) {
                CompoundTag itemTag = items.m_128728_(i);
                ItemStack inside = ItemStack.m_41712_(itemTag);
                if (!inside.m_41619_()) filledSlots++;
            }
            // Always divides by 27, whatever the list length.
            return filledSlots / 27f;  // Shulker box has 27 slots
        }
        return 0f;
    }





    private int getCustomStackLimit(ItemStack stack) {
        if (stack.m_150930_(Items.f_42690_)) {
            return 4;
        }

        if (stack.m_204117_(STACKABLES_16)) {
            return 16;
        }

        // Vanilla limits from 2 to 63 are raised to 64, so 16 becomes 64 unless the item is
        // tagged; 1 and 64 pass through unchanged.
        int vanilla = stack.m_41720_().m_41459_();

        if (vanilla > 1 && vanilla < 64) {
            return 64;
        }

        return vanilla;
    }


}
