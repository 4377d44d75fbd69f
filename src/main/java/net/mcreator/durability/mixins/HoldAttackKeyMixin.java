/*
 * Changes client attacking while a sword is in the main hand. At the start of each client tick,
 * holding the key from f_92096_ attacks repeatedly, with a tick countdown derived from the attack
 * speed attribute. startAttack is also taken over for swords. Both paths first pass the crosshair
 * target through adjustSwordHitResult, which replaces a block hit whose shape from m_60812_ is
 * empty with an entity search along the look vector within reach. That lets swords strike entities
 * behind such blocks.
 */
package net.mcreator.durability.mixins;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class HoldAttackKeyMixin {

    @Shadow @Final
    public Options f_91066_;

    @Shadow @Nullable
    public LocalPlayer f_91074_;

    @Shadow @Final
    public MultiPlayerGameMode f_91072_;

    @Shadow @Nullable
    public HitResult f_91077_;

    /**
     * Ticks left before the next held-key attack; 0 means ready, and releasing the key resets it
     * so the next hold attacks at once.
     */
    private int autoAttackCooldown = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void durabilitymod$autoAttack(CallbackInfo ci) {
        if (this.f_91074_ == null || this.f_91074_.m_5833_()) return;

        if (this.f_91066_.f_92096_.m_90857_()) {
            if (this.autoAttackCooldown <= 0) {
                double attackSpeed = this.f_91074_.m_21051_(Attributes.f_22283_).m_22135_();
                // Math.round on a double returns a long, hence 1L. Speed 1.6 gives round(12.5) =
                // 13 ticks, speed 4 gives 5, and speed 40 gives round(0.5) = 1, so it attacks
                // every tick.
                int cooldownTicks = (int) Math.max(1L, Math.round(20.0 / attackSpeed));

                // With another item held the counter is never set, so this is re-checked each tick
                // without attacking.
                if (this.f_91074_.m_21205_().m_41720_() instanceof SwordItem) {
                    // Written back to the shared target field, so the rest of the tick sees the
                    // adjusted target.
                    this.f_91077_ = this.adjustSwordHitResult();

                    if (this.f_91077_ instanceof EntityHitResult entityHit) {
                        this.f_91072_.m_105223_(this.f_91074_, entityHit.m_82443_());
                    }
                    this.f_91074_.m_6674_(InteractionHand.MAIN_HAND);

                    // With 13 ticks the counter becomes 12, is decremented over the next 12 ticks,
                    // and attacks again on the 13th.
                    this.autoAttackCooldown = cooldownTicks - 1; // this tick is the first of them
                }
            } else {
                this.autoAttackCooldown--;
            }
        } else {
            this.autoAttackCooldown = 0;
        }
    }

    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void durabilitymod$manualAttack(CallbackInfoReturnable<Boolean> cir) {
        if (this.f_91074_ == null || this.f_91074_.m_5833_()) return;

        if (this.f_91074_.m_21205_().m_41720_() instanceof SwordItem) {
            this.f_91077_ = this.adjustSwordHitResult();

            if (this.f_91077_ instanceof EntityHitResult entityHit) {
                this.f_91072_.m_105223_(this.f_91074_, entityHit.m_82443_());
            } else {
                // A miss still calls m_36334_ on the player, which the held-key path does not do.
                this.f_91074_.m_36334_();
            }
            this.f_91074_.m_6674_(InteractionHand.MAIN_HAND);

            // Returning true and cancelling skips vanilla startAttack for swords; other items fall
            // through to vanilla.
            cir.setReturnValue(true);
        }
    }

    @Unique
    private HitResult adjustSwordHitResult() {
        // Entity hits, misses and a null player leave the target unchanged.
        if (!(this.f_91077_ instanceof BlockHitResult blockHit) || this.f_91074_ == null) {
            return this.f_91077_;
        }

        BlockState state = this.f_91074_.m_9236_().m_8055_(blockHit.m_82425_());
        if (!state.m_60812_(this.f_91074_.m_9236_(), blockHit.m_82425_()).m_83281_()) {
            return this.f_91077_;
        }

        Vec3 eyePos = this.f_91074_.m_146892_();
        Vec3 lookVec = this.f_91074_.m_20252_(1.0F);
        // The same reach sets the ray's end point, the search box and the squared distance limit
        // below.
        double reach = this.f_91072_.m_105286_();
        Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(reach));

        // The player's box stretched along the full reach and grown by 1 on each side, so every
        // entity the ray could meet lies inside.
        AABB aabb = this.f_91074_.m_20191_().m_82369_(lookVec.m_82490_(reach)).m_82400_(1.0D);

        // The last argument is the squared reach. Spectators and entities failing m_6087_ are
        // skipped, and whatever this returns replaces the block hit.
        return ProjectileUtil.m_37287_(
                this.f_91074_,
                eyePos,
                reachVec,
                aabb,
                e -> !e.m_5833_() && e.m_6087_(),
                reach * reach
        );
    }
}
