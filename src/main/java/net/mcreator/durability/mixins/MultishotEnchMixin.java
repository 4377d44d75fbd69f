/*
 * Makes Piercing (ArrowPiercingEnchantment) accept Multishot: its checkCompatibility returns true
 * when the other enchantment is a MultiShotEnchantment, and otherwise runs unchanged.
 * PiercingEnchMixin adds the mirror check, so the pair passes in either order.
 */
package net.mcreator.durability.mixins;

import net.minecraft.world.item.enchantment.ArrowPiercingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.MultiShotEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ArrowPiercingEnchantment.class)
public abstract class MultishotEnchMixin {
    @Inject(method = "checkCompatibility", at = @At("HEAD"), cancellable = true)
    private void durabilitymod$allowMultishot(Enchantment other, CallbackInfoReturnable<Boolean> cir) {
        // If the OTHER enchantment is Multishot, always return true
        if (other instanceof MultiShotEnchantment) {
            cir.setReturnValue(true);
        }
    }
}
