/*
 * Makes any player whose head slot holds the cloak helmet report "???" as display name: the check
 * runs first in getDisplayName and, on a match, returns early so the normal name is never built.
 */
package net.mcreator.durability.mixins;

import net.mcreator.durability.init.DurabilityModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Player declares its own getDisplayName, so the cloak's name is injected there.
 */
@Mixin(Player.class)
public abstract class PlayerDisplayNameMixin {

    @Inject(method = "getDisplayName", at = @At("HEAD"), cancellable = true)
    private void overrideDisplayName(CallbackInfoReturnable<Component> cir) {
        // The cast through Object compiles because the mixin is not declared a Player; at runtime
        // this is the Player.
        Player player = (Player)(Object)this;
        // Check your custom cloak piece
        if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(DurabilityModItems.CLOAK_HELMET.get())) {
            cir.setReturnValue(Component.m_237113_("???"));
        }
    }
}
