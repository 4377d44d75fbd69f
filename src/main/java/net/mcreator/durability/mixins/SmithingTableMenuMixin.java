/*
 * Changes the smithing menu so that the stack in input slot 0 loses one durability point, if it
 * can take damage, instead of being used up. Other slot-0 items shrink by one as before. Calls for
 * any other slot fall through to the original shrinkStackInSlot.
 */
package net.mcreator.durability.mixins;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SmithingMenu.class)
public abstract class SmithingTableMenuMixin {

    @Inject(method = "shrinkStackInSlot", at = @At("HEAD"), cancellable = true)
    private void damageTemplateInsteadOfConsume(int slot, CallbackInfo ci) {
        if (slot == 0) {
            SmithingMenu self = (SmithingMenu) (Object) this;

            // Cast to ItemCombinerMenu to access inputSlots/player
            ItemCombinerMenuMixin accessor = (ItemCombinerMenuMixin) self;
            Container inputSlots = accessor.getInputSlots();
            ItemStack stack = inputSlots.m_8020_(slot);

            // An empty slot is left as it is, but the original method is still cancelled below.
            if (!stack.m_41619_()) {
                if (stack.m_41763_()) {
                    // The empty consumer means nothing extra happens if the stack breaks here.
                    stack.m_41622_(1, accessor.getPlayer(), p -> {});
                    inputSlots.m_6836_(slot, stack); // Set the changed stack back into the slot
                } else {
                    stack.m_41774_(1);
                    inputSlots.m_6836_(slot, stack); // Even if stack size to 0, inform the container!
                }
            }
            // Cancelling for slot 0 in every case keeps the original method from also shrinking
            // that stack.
            ci.cancel();
        }
    }


}
