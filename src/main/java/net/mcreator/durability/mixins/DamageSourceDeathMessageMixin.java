/*
 * Rewrites the death message the combat tracker returns so that players wearing the cloak helmet
 * are hidden. It runs after the vanilla message is built, swaps the victim's and attacker's name
 * components inside that message's translation arguments, and rebuilds the message with the same
 * key. A cloaked victim whose helmet has a custom name shows that name, while an unnamed one
 * replaces the whole message with a fixed text. A cloaked killer shows the helmet's name, or "???"
 * when it has none.
 */
package net.mcreator.durability.mixins;

import net.mcreator.durability.init.DurabilityModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CombatTracker.class)
public abstract class DamageSourceDeathMessageMixin {

    @Shadow
    private LivingEntity f_19277_; // The victim

    /**
     * RETURN means the vanilla message already exists and can be read from cir; cancellable lets
     * setReturnValue replace it.
     */
    @Inject(
            method = "getDeathMessage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void overrideDeathMessage(CallbackInfoReturnable<Component> cir) {
        Component original = cir.getReturnValue();
        LivingEntity victim = this.f_19277_;
        Component victimName = victim.m_5446_();

        if (victim instanceof Player victimPlayer) {
            ItemStack helmet = victimPlayer.m_6844_(EquipmentSlot.HEAD);
            if (helmet.m_150930_(DurabilityModItems.CLOAK_HELMET.get())) {
                if (helmet.m_41788_()) {
                    victimName = helmet.m_41786_();
                } else {
                    // An unnamed cloak helmet on the victim ends here, so the attacker's cloak is
                    // never checked in this case.
                    cir.setReturnValue(Component.m_237113_("??? mysteriously died"));
                    return;
                }
            }
        }

        Entity attacker = victim.m_21232_();
        // Stays null without an attacker; it is only read inside the loop branch guarded by
        // attacker != null.
        Component attackerName = attacker != null ? attacker.m_5446_() : null;

        if (attacker instanceof Player killer) {
            ItemStack helmet = killer.m_6844_(EquipmentSlot.HEAD);
            if (helmet.m_150930_(DurabilityModItems.CLOAK_HELMET.get())) {
                attackerName = helmet.m_41788_() ? helmet.m_41786_() : Component.m_237113_("???");
            }
        }


        // Only translatable contents carry arguments to swap; anything else falls back to the
        // generic message with just the victim's name, dropping any attacker.
        if (!(original.m_214077_() instanceof net.minecraft.network.chat.contents.TranslatableContents originalContents)) {
            cir.setReturnValue(Component.m_237110_("death.attack.generic", new Object[]{victimName}));
            return;
        }

        // The clone keeps the replacements out of the original component's argument array.
        Object[] args = originalContents.m_237523_().clone();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Component comp) {
                // Compared against a fresh name, not victimName, since victimName may already hold
                // the helmet name.
                if (comp.equals(victim.m_5446_())) {
                    args[i] = victimName;
                }
                // Checked after the victim test, so if both entities have equal names, that
                // argument gets the attacker's replacement.
                if (attacker != null && comp.equals(attacker.m_5446_())) {
                    args[i] = attackerName;
                }
            }
        }

        // Reusing the original key keeps the vanilla wording, with only the name arguments
        // changed.
        cir.setReturnValue(Component.m_237110_(originalContents.m_237508_(), args));
    }
}
