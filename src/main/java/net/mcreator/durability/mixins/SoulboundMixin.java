package net.mcreator.durability.mixins;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class SoulboundMixin {

    // Moves soulbound items out of the inventory before death loot is dropped
    // and keeps them in the player's persistent data until respawn
    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"))
    private void onDropAllDeathLoot(DamageSource source, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class has no compile-time relation
        // to Player; other living entities are left untouched.
        if ((Object) this instanceof Player player) {
            Inventory inv = player.m_150109_();
            ListTag savedSoulbound = new ListTag();

            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack stack = inv.m_8020_(i);
                if (!stack.m_41619_() && stack.m_41782_() && stack.m_41783_().m_128471_("Soulbound")) {
                    // This runs before the stack is written into the list below, so whatever it
                    // changes in the stack's tag is part of the saved copy.
                    stack.m_41784_().m_128473_("Soulbound");

                    savedSoulbound.add(stack.m_41739_(new CompoundTag()));
                    // The slot is overwritten only after the stack has been written into the list.
                    inv.m_6836_(i, ItemStack.f_41583_);
                }
            }
            // With no match nothing is written, so an existing "SoulboundItems" entry stays as it
            // was.
            if (!savedSoulbound.isEmpty()) {
                player.getPersistentData().m_128365_("SoulboundItems", savedSoulbound);
            }
        }
    }
}
