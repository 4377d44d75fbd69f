/*
 * Turns sword use into a block: while m_6117_() is true and m_21211_() holds a SwordItem, incoming
 * hurt damage is split in two. Half is dealt back to a living attacker and half is taken by the
 * entity, the sword loses 3 durability, and players get a 10-tick cooldown on the item. Knockback
 * is cancelled in the same state. A thread-local flag keeps the re-dealt hits from being blocked
 * again. Separately, every hit whose source is in the projectile tag resets f_19802_ to 0 on the
 * victim.
 */
package net.mcreator.durability.mixins;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityBlockMixin {

    // Prevents recursion when the blocked damage is dealt again
    private static final ThreadLocal<Boolean> BLOCKING_DAMAGE = ThreadLocal.withInitial(() -> false);

    @Shadow public abstract ItemStack m_21211_();
    @Shadow public abstract boolean m_6117_();
    @Shadow public abstract int m_21212_();
    @Shadow public abstract InteractionHand m_7655_();

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // While the flag is set, the nested hurt calls below pass straight to the original method,
        // so the half is not halved again.
        if (BLOCKING_DAMAGE.get()) return;

        LivingEntity self = (LivingEntity)(Object)this;
        ItemStack stack = self.m_21211_();

        if (self.m_6117_() && stack.m_41720_() instanceof SwordItem sword) {
            Entity attacker = source.m_7639_();
            // Example: 8 damage gives half = 4 to the attacker and 4 to the entity itself, and the
            // outer hurt call returns only the nested result.
            float half = amount * 0.5F;

            if(self instanceof Player player)
                player.m_36335_().m_41524_(stack.m_41720_(), 10);

            // 3 durability per block; the lambda passes the hand from m_7655_() to m_21190_ on the
            // entity.
            stack.m_41622_(3, self, e -> e.m_21190_(self.m_7655_()));

            // Damage attacker if possible
            if (attacker instanceof LivingEntity livingAttacker) {
                // The flag is set around this call so that, if the attacker's own hurt reaches
                // this handler, it skips blocking.
                BLOCKING_DAMAGE.set(true);
                livingAttacker.m_6469_(self.m_269291_().m_269374_(self), half);
                BLOCKING_DAMAGE.set(false);
            }

            // Damage self without recursion
            BLOCKING_DAMAGE.set(true);
            // The nested result replaces the outer call's return value, and setting it cancels the
            // original hurt body.
            boolean result = self.m_6469_(source, half);
            BLOCKING_DAMAGE.set(false);

            cir.setReturnValue(result);
        }
    }

    /**
     * All knockback is cancelled in the blocking state, whatever its strength or source.
     */
    @Inject(method = "knockback", at = @At("HEAD"), cancellable = true)
    private void cancelKnockback(double strength, double x, double z, CallbackInfo ci) {
        LivingEntity self = (LivingEntity)(Object)this;
        ItemStack stack = self.m_21211_();
        if (self.m_6117_() && stack.m_41720_() instanceof SwordItem) {
            ci.cancel();
        }
    }

    /**
     * This second hurt hook never cancels, so the original damage still runs after the field
     * reset, nested calls included.
     */
    @Inject(method = "hurt", at = @At("HEAD"))
    private void removeIFramesForProjectiles(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity)(Object)this;
        // Only remove I-Frames if the damage is from a projectile
        if (source.m_269533_(DamageTypeTags.f_268524_)) { //Arrows and tridents count as projectiles by the way
            self.f_19802_ = 0;
        }
    }
    
}
