/*
 * Lets protection enchantments of different types sit on one item. checkCompatibility compares
 * this enchantment's f_45124_ with the other's when both are ProtectionEnchantment, and any other
 * pairing falls through to the original check.
 */
package net.mcreator.durability.mixins;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProtectionEnchantment.class)
public abstract class ProtEnchMixin extends Enchantment {
    // Protection type of this enchantment
    @Shadow public ProtectionEnchantment.Type f_45124_;

    /**
     * Exists so the class compiles as a subclass of Enchantment.
     */
    protected ProtEnchMixin(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        super(rarity, category, slots);
    }

    @Inject(method = "checkCompatibility", at = @At("HEAD"), cancellable = true)
    private void allowMultipleProtEnchantments(Enchantment other, CallbackInfoReturnable<Boolean> cir) {
        // If both are ProtectionEnchantments but with different types, return true, else false
        if (other instanceof ProtectionEnchantment protection) {
            // Two enchantments of the same type, including this one paired with itself, return
            // false and stay incompatible; any two different types return true.
            cir.setReturnValue(protection.f_45124_ != this.f_45124_);
        }
    }
}
