package net.mcreator.durability.mixins;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Allows *different* damage enchantments to coexist on the same weapon;
 * two damage enchantments of the same type stay incompatible.
 */
@Mixin(DamageEnchantment.class)
public abstract class DamageEnchMixin extends Enchantment {

	/**
	 * Shadows DamageEnchantment's type field. The name must match the runtime field, or the mixin
	 * fails to apply.
	 */
	@Shadow public int f_44621_;   // damage type

	/**
	 * Present only so the class compiles as an Enchantment subclass. Mixin does not merge this
	 * constructor into the target.
	 */
	protected DamageEnchMixin(final Rarity r, final EnchantmentCategory cat,
			final EquipmentSlot[] slots) { super(r, cat, slots); }

	/**
	 * If both enchantments are DamageEnchantment instances, only report
	 * incompatibility when their `type` fields are the *same*.
	 */
	@Inject(method = "checkCompatibility", at = @At("HEAD"), cancellable = true)
	private void allowMultipleDamageEnchantments(final Enchantment other,
			CallbackInfoReturnable<Boolean> cir) {
		// Non-damage enchantments fall through to vanilla checkCompatibility. Equal types return
		// false, so two enchantments of the same type stay incompatible.
		if (other instanceof DamageEnchantment otherDamage) {
			/* compatible only when the types differ */
			cir.setReturnValue(otherDamage.f_44621_ != this.f_44621_);
		}
	}
}
