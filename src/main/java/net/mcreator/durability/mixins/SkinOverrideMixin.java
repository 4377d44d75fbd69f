/*
 * Replaces a client player's skin texture and model name when a disguise is recorded for them.
 * Both handlers look up the player's m_20148_() in DisguiseTracker, then resolve the returned
 * username through DisguiseManager to a DisguiseData. The texture and slim flag from that record
 * feed the two results. If either lookup gives null, the original methods run, so the player keeps
 * their own skin and model.
 */
package net.mcreator.durability.mixins;

import com.mojang.authlib.GameProfile;

import net.mcreator.durability.DisguiseData;
import net.mcreator.durability.DisguiseManager;
import net.mcreator.durability.DisguiseTracker;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public abstract class SkinOverrideMixin extends Player {
    
    /**
     * Exists so the class compiles as a subclass of Player.
     */
    public SkinOverrideMixin(Level world, BlockPos pos, float yaw, GameProfile profile) {
        super(world, pos, yaw, profile);
    }

    @Inject(method = "getSkinTextureLocation", at = @At("HEAD"), cancellable = true)
    private void injectCustomSkin(CallbackInfoReturnable<ResourceLocation> cir) {
        Player self = (Player)(Object)this;
        String targetName = DisguiseTracker.getDisguise(self.m_20148_());
        
        if (targetName != null) {
            DisguiseData data = DisguiseManager.getSkinForUsername(targetName);
            if (data != null) {
                cir.setReturnValue(data.texture);
            }
        }
    }

    @Inject(method = "getModelName", at = @At("HEAD"), cancellable = true)
    private void injectCustomModelName(CallbackInfoReturnable<String> cir) {
        Player self = (Player)(Object)this;
        String targetName = DisguiseTracker.getDisguise(self.m_20148_());
        
        if (targetName != null) {
            DisguiseData data = DisguiseManager.getSkinForUsername(targetName);
            if (data != null) {
                // If slim is true, return "slim", otherwise "default"
                cir.setReturnValue(data.slim ? "slim" : "default");
            }
        }
    }
}
