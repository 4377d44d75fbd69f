/*
 * Makes Multishot (MultiShotEnchantment) accept Piercing: its checkCompatibility returns true when
 * the other enchantment is an ArrowPiercingEnchantment, and otherwise runs unchanged.
 * MultishotEnchMixin adds the mirror check, so the pair passes in either order.
 */
package net.mcreator.durability.mixins;

import net.minecraft.world.item.enchantment.ArrowPiercingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.MultiShotEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiShotEnchantment.class)
public abstract class PiercingEnchMixin {
    @Inject(method = "checkCompatibility", at = @At("HEAD"), cancellable = true)
    private void durabilitymod$allowPiercing(Enchantment other, CallbackInfoReturnable<Boolean> cir) {
        // If the OTHER enchantment is Piercing, always return true
        if (other instanceof ArrowPiercingEnchantment) {
            cir.setReturnValue(true);
        }
    }
}
