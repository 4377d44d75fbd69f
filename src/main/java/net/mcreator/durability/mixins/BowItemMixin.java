package net.mcreator.durability.mixins;

import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Changes bow behaviour:
 *   ‑ Rapid Fire speeds up the draw by 35 % per level (players only).
 *   ‑ Holding the string beyond 30 ticks adds inaccuracy
 *        and removes the critical hit.
 *   ‑ Critical hits need a scaled draw time of 20 to 30 ticks.
 */
@Mixin(BowItem.class)
public abstract class BowItemMixin {

    /**
     * Vanilla computes the shot power with
     *    {@code BowItem.getPowerForTime(useTicks)}.<br>
     * We intercept the call-site and, for players holding a Rapid Fire
     * bow, feed a draw time scaled up by the enchantment level.
     */
    @Redirect(
        method = "releaseUsing",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/item/BowItem;getPowerForTime(I)F"
        )
    )
    private float durability$scaleDrawTime(int useTicks, ItemStack stack,
                                           net.minecraft.world.level.Level level,
                                           net.minecraft.world.entity.LivingEntity entity,
                                           int timeLeft) 
    {
    	// Non-player shooters get vanilla power, so only players benefit from Rapid Fire here.
    	if (!(entity instanceof Player)) return BowItem.m_40661_(useTicks);

    	       int rapid = EnchantmentHelper.m_44843_(
    	           DurabilityModEnchantments.RAPID_FIRE.get(), stack);
    	       if(rapid>0){
    	       // Level 2 gives a factor of 1.7, so a 10-tick draw counts as 17 ticks. The cast
    	       // truncates: 7 × 1.35 = 9.45 becomes 9.
    	       float factor = 1.0F + 0.35F * rapid;                 // 35 % each Rapid Fire level
    	       int   ticks  = (int) (useTicks * factor);
    	       return BowItem.m_40661_(ticks);
    	       }
    	
    	    return BowItem.m_40661_(useTicks);
    }
    	/**
    	 * Before the arrow is shot we  ...
    	 *  1. set the crit flag only for a scaled draw time of 20 to 30 ticks, and
    	 *  2. add up to +5 extra inaccuracy once the player holds the
    	 *	        string beyond 30 ticks, which also removes the crit.
    	 */
    	@Redirect(
    			method = "releaseUsing",
    			at = @At(
    					value = "INVOKE",
    					target = "Lnet/minecraft/world/entity/projectile/AbstractArrow;shootFromRotation(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V"
    					)
    			)
    	private void durability$applyInaccuracyAndCrit(AbstractArrow arrow, LivingEntity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy,    
    			ItemStack stack, net.minecraft.world.level.Level  unusedLevel, net.minecraft.world.entity.LivingEntity unusedPlayer, int timeLeft) 
    	{    
    		
    		// ticks the player has been pulling
    		int rawUseTicks = stack.m_41779_() - timeLeft;
    		// This must scale exactly like durability$scaleDrawTime so the crit window lines up
    		// with shot power. Unlike that method, it does not check whether the shooter is a
    		// player.
    		int rapid = EnchantmentHelper.m_44843_(
    				DurabilityModEnchantments.RAPID_FIRE.get(), stack);
    		float factor = (rapid > 0) ? 1.0F + 0.35F * rapid : 1.0F;
    		int useTicks = (int) (rawUseTicks * factor);
    		
    		// Example with Rapid Fire I: a 16-tick draw counts as 21 and is critical. A 23-tick
    		// draw counts as 31 and is not.
    		boolean critical = (useTicks >= 20) && (useTicks <= 30);

    		float newInaccuracy = inaccuracy;
    		// Drift uses raw ticks, so Rapid Fire does not delay it. Example: 45 raw ticks give
    		// 15/30 = 0.5, which adds 2.5 inaccuracy. At 60 or more ticks the full +5 applies.
    		if (rawUseTicks > 30) {
    			int extra = rawUseTicks - 30;
    			float drift = Math.min(extra / 30.0F, 1.0F);         // 30 = 1.5 s → full effect
    			newInaccuracy += drift * 5.0F;                        // up to +5
    			critical = false;                                    // no crit once drift starts
    		}

    		/* ❶ critical hits only within the 20-30 tick window */
    		arrow.m_36762_(critical);

    		/* ❷ spawn with adjusted inaccuracy */
    		arrow.m_37251_(shooter, xRot, yRot, zOffset, velocity, newInaccuracy);
    	}

    	/** Vanilla sets the crit after the shot at full power; the flag stays as set above. */
    	@Redirect(
    			method = "releaseUsing",
    			at = @At(
    					value = "INVOKE",
    					target = "Lnet/minecraft/world/entity/projectile/AbstractArrow;setCritArrow(Z)V"
    					)
    			)
    	private void durability$keepCrit(AbstractArrow arrow, boolean critical) {
    	}
    
}
