/*
 * Caps how many items a slot accepts for a given stack, using the same limits as ItemStackMixin: 4
 * for stackables_4, 16 for stackables_16, and 64 for other stackable items. Each result is never
 * above the slot's own m_6641_() value.
 */
package net.mcreator.durability.mixins;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public class SlotMixin {
    private static final TagKey<Item> STACKABLES_16 = ItemTags.create(new ResourceLocation("durability", "stackables_16"));
    private static final TagKey<Item> STACKABLES_4 = ItemTags.create(new ResourceLocation("durability", "stackables_4"));

    @Inject(method = "getMaxStackSize(Lnet/minecraft/world/item/ItemStack;)I", at = @At("HEAD"), cancellable = true)
    private void customSlotStackSizes(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // Example: a slot whose m_6641_() is 1 returns 1 in every branch, while a slot of 64
        // holding a 16-tagged item returns 16.
        int slotMax = ((Slot) (Object) this).m_6641_();
        // 4 is checked before 16, matching ItemStackMixin, so an item in both tags gets 4.
        if (stack.m_204117_(STACKABLES_4)) {
            cir.setReturnValue(Math.min(4, slotMax));
            return;
        }

        if (stack.m_204117_(STACKABLES_16)) {
            cir.setReturnValue(Math.min(16, slotMax));
            return;
        }

        int vanilla = stack.m_41720_().m_41459_();
        // Every stackable item gets 64 here, even one already at 64, within the slot's own limit
        // (an enchanting input holds one); items with a vanilla max of 1 keep Slot's own value.
        if (vanilla > 1) {
            cir.setReturnValue(Math.min(64, slotMax));
        }
    }
}
