/*
 * Suppresses floating entity names by cancelling the name render at its start, leaving only
 * players without the cloak helmet to draw theirs.
 */
package net.mcreator.durability.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.durability.init.DurabilityModItems;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderDispatcher.class)
public abstract class EntityRenderDispatcherMixin {

    @Inject(
            method = "renderEntityName",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hideHoverName(Entity entity, net.minecraft.network.chat.Component displayName, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        // Players show their name unless wearing the cloak helmet; other entities never do
        if (entity instanceof Player player) {
            // Only the head slot is checked, so the cloak helmet hides the name only when worn.
            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            if (helmet.m_150930_(DurabilityModItems.CLOAK_HELMET.get())) {
                // Cancelling at HEAD skips the whole vanilla name render for this entity on this
                // frame.
                ci.cancel();
            }
        }else ci.cancel();
    }
}
