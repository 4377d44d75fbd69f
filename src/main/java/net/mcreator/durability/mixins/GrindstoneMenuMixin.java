/*
 * Runs before the grindstone builds its result and reads both input slots. For a lone trimmed
 * item, it puts a trim-less copy in the result slot with zero xp and skips the vanilla logic.
 * Every other case sets xp to -1 and lets vanilla compute the result.
 */
package net.mcreator.durability.mixins;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes the grindstone strip armour trims from a lone input. When neither input has a trim, or both
 * inputs hold an item, the vanilla result logic runs instead.
 */
@Mixin(GrindstoneMenu.class)
public abstract class GrindstoneMenuMixin {

    /**
     * Written as the result container; the one below is read as the two-slot input container.
     */
    @Shadow private Container f_39559_;
    @Shadow protected Container f_39560_;
    @Shadow private ContainerLevelAccess f_39561_;
    @Shadow private int xp;

    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void customCreateResult(CallbackInfo ci) {
        GrindstoneMenu self = (GrindstoneMenu)(Object)this;

        ItemStack input0 = f_39560_.m_8020_(0);
        ItemStack input1 = f_39560_.m_8020_(1);

        boolean hasTrim0 = hasTrim(input0);
        boolean hasTrim1 = hasTrim(input1);

        // && binds tighter than ||, so this means neither input is trimmed, or both slots are
        // filled.
        if (!hasTrim0 && !hasTrim1 || !input0.m_41619_() && !input1.m_41619_()) {
            this.xp = -1;
            return;
        }

        // A copy, so the input stack keeps its trim until the result is taken.
        ItemStack output = (!input0.m_41619_() ? input0 : input1).m_41777_();
        removeTrim(output);
        this.f_39559_.m_6836_(0, output);
        this.xp = 0;

        // Called only after the result slot and xp are set, and just before the vanilla body is
        // skipped.
        self.m_38946_();
        ci.cancel();
    }

    private static boolean hasTrim(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        CompoundTag tag = stack.m_41783_();
        // Type 10 restricts the match to a compound tag named Trim.
        return tag != null && tag.m_128425_("Trim", 10);
    }

    private static void removeTrim(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return;
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128473_("Trim");
        }
    }
}
