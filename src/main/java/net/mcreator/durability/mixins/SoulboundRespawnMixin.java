/*
 * Gives soulbound items back on respawn. When the server copies the old player into the new one,
 * the list that SoulboundMixin stored under "SoulboundItems" in the old player's persistent data
 * is rebuilt into stacks and added to the new inventory. Any stack that does not fit is dropped at
 * the player.
 */
package net.mcreator.durability.mixins;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class SoulboundRespawnMixin {

    /**
     * Hooking TAIL runs this after the rest of restoreFrom has finished.
     */
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void onRestoreFrom(ServerPlayer oldPlayer, boolean alive, CallbackInfo ci) {
        ServerPlayer newPlayer = (ServerPlayer) (Object) this;
        var persistent = oldPlayer.getPersistentData();

        if (persistent.m_128441_("SoulboundItems")) {
            // Type 10 is the NBT compound tag id, which matches the CompoundTag each stack was
            // saved as.
            net.minecraft.nbt.ListTag saved = persistent.m_128437_("SoulboundItems", 10);

            for (int i = 0; i < saved.size(); i++) {
                net.minecraft.world.item.ItemStack stack =
                        net.minecraft.world.item.ItemStack.m_41712_(saved.m_128728_(i));

                // Drop the item at the player if the inventory is full
                if (!newPlayer.m_150109_().m_36054_(stack)) {
                    newPlayer.m_36176_(stack, false);
                }
            }

            // Clearing the key once every stack is placed keeps this list from being restored
            // twice from the same data.
            persistent.m_128473_("SoulboundItems");
        }
    }
}
