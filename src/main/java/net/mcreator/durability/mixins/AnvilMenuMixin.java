package net.mcreator.durability.mixins;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Changes anvil costs:
 * – Repairing with the item's repair material is free.
 * – Combining two identical unenchanted items is free; with enchantments
 *   the fee is reduced by the repair item count (minimum 1 level).
 * – A plain rename that would cost 1 level is free.
 * – Enchanted books and enchanted items cost between 1 and 30 levels.
 * – Only 10 % of the level cost is actually charged (minimum 1 level).
 */
@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

    /** Pay 10 % of the advertised level cost (minimum 1). */
    private static final double XP_FACTOR = 0.10;

    /* ──────────────────────────────────────────────────────────── */
    /*  Determine cost                                              */
    /* ──────────────────────────────────────────────────────────── */

    @Inject(method = "createResult", at = @At("TAIL"))
    private void durability$adjustCosts(CallbackInfo ci) {
        // The cast goes through Object because the mixin class and AnvilMenu are unrelated types
        // in source. At runtime this is the AnvilMenu.
        AnvilMenu self = (AnvilMenu) (Object) this;
        AnvilMenuAccessorMixin acc = (AnvilMenuAccessorMixin) self;

        // Slot 0 holds the item being worked on and slot 1 the sacrifice. This runs after vanilla
        // createResult has filled the result slot.
        ItemStack left  = acc.getInputSlots().m_8020_(0);
        ItemStack right = acc.getInputSlots().m_8020_(1);
        ItemStack out   = acc.getResultSlots().m_8020_(0);
        // Without a result there is nothing to price, so vanilla's cost stays.
        if (out.m_41619_()) return;

        // Captured before any branch below changes the cost. The plain rename check compares this
        // vanilla value, not a discount set for combining two items of the same kind.
        int baseCost = self.m_39028_();

        /* ----------------------------------------------------- */
        /*  Sacrificed enchanted book                            */
        /* ----------------------------------------------------- */
        boolean rightIsBook = right.m_41720_() == Items.f_42690_
                           && !EnchantedBookItem.m_41163_(right).isEmpty();
        
        /* ----------------------------------------------------- */
        /*  Repair with the repair material is free              */
        /* ----------------------------------------------------- */
        if (!right.m_41619_() && left.m_41763_()
                && left.m_41720_().m_6832_(left, right)) {

            self.setMaximumCost(0); 

            // Returning skips the clamp for enchanted inputs, which would lift the cost of 0 to 1.
            return;
        }

        /* ----------------------------------------------------- */
        /*  Combining two items of the same kind                 */
        /* ----------------------------------------------------- */
        if (!right.m_41619_()                   // sacrificing something
            && left.m_41763_()                  // still have durability to repair
            && left.m_41720_() == right.m_41720_()) { // same item only

            boolean leftEnchanted  = !left.m_41785_().isEmpty();
            boolean rightEnchanted = !right.m_41785_().isEmpty();

            // without any enchants: it is a pure repair → free
            if (!leftEnchanted && !rightEnchanted) {
                self.setMaximumCost(0);
                ((AnvilMenuRepairAccessorMixin) self).setRepairItemCountCost(0);
                // The early return keeps the clamp below from turning this free repair into 1
                // level.
                return;
            }

            // Reduce the fee by the repair item count, floor at 1 level.
            int repairItems = ((AnvilMenuRepairAccessorMixin) self).getRepairItemCountCost(); // save this first
            
            // A baseCost of 0 leaves vanilla's values alone. Example: cost 7 with 2 repair items
            // gives 5, and cost 2 with 3 items gives 1. This branch falls through, so the clamp for
            // enchanted inputs can still apply.
            if (baseCost > 0) {
                int discountedCost = Math.max(1, baseCost - repairItems);   // floor at 1 level
                self.setMaximumCost(discountedCost);
                ((AnvilMenuRepairAccessorMixin) self).setRepairItemCountCost(0);
            }
        }
        
        /* ----------------------------------------------------- */
        /*  Plain rename                                         */
        /* ----------------------------------------------------- */
        if (right.m_41619_() && baseCost == 1
                && !left.m_41619_() && out.m_41788_()) {
            // renaming alone → no XP fee
            self.setMaximumCost(0);
            // Only a vanilla cost of exactly 1 counts as a plain rename; anything dearer falls
            // through. Returning keeps the clamp from lifting the 0 to 1.
            return;
        }
        
        /* ----------------------------------------------------- */
        /*  Enchanted inputs: cost clamped to 1..30              */
        /* ----------------------------------------------------- */
        
        if (rightIsBook || left.m_41793_() || right.m_41793_()) {
            /* Regular price: never pay more than 30 levels */
        	
        	int cost = self.m_39028_(); 	     
            // The cost is re-read because combining may have lowered it. Example: 45 becomes 30
            // and 0 becomes 1.
            if (cost > 30) cost = 30;
            if (cost < 1) cost = 1;
            // For a book on the right, repairItemCountCost is then set to 1, so onTake treats one
            // right-hand item as used.
            self.setMaximumCost(cost);
            
            // Book is sacrificed 
            if (rightIsBook) {
           	    ((AnvilMenuRepairAccessorMixin) self).setRepairItemCountCost(1);
            }
        }
    }
    
    /* ──────────────────────────────────────────────────────────── */
    /*  Cap the cost at 30 levels                                  */
    /* ──────────────────────────────────────────────────────────── */
    /** Runs before vanilla first reads the cost, so it never exceeds 30. */
    @Inject(
        method = "createResult",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/inventory/DataSlot;get()I",
            ordinal = 0,
            shift = At.Shift.BEFORE
        )
    )
    private void durability$preventTooExpensive(CallbackInfo ci) {
        // ordinal 0 ties this to the first DataSlot.get() call in createResult. If that call
        // moves, the cap takes effect at a different point.
        AnvilMenu self = (AnvilMenu) (Object) this;

        // Costs of 30 or less, including 0, are left unchanged.
        if (self.m_39028_() > 30) {
            self.setMaximumCost(30);
        }
    }

    /* ──────────────────────────────────────────────────────────── */
    /*  Charge only 10 % of the level cost                         */
    /* ──────────────────────────────────────────────────────────── */
    /**
     * Charges non-creative players only XP_FACTOR (10 %) of the level
     * cost, rounded up and at least 1 level. Other level changes pass through.
     */
    @Redirect(
        method = "onTake",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Player;giveExperienceLevels(I)V"
        )
    )
    private void durability$redirectXp(Player player, int levels) {
        // Only negative amounts are treated as anvil charges. Grants and players with this ability
        // flag pass through unchanged. Examples: 30 levels charge ceil(3.0) = 3, 25 charge 3, and
        // 4 charge ceil(0.4) = 1.
        if (!player.m_150110_().f_35937_ && levels < 0) {
            int cost = -levels;
            int realCost = Math.max(1, (int) Math.ceil(cost * XP_FACTOR));
            player.m_6749_(-realCost);
        } else {
            player.m_6749_(levels);
        }
    }

    /* ──────────────────────────────────────────────────────────── */
    /*  Allow taking free results                                  */
    /* ──────────────────────────────────────────────────────────── */
    /**
     * If the cost is 0 and there is a result, always allow pickup.
     */
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void durability$allowFreePickup(Player player, boolean hasStack,
                                            CallbackInfoReturnable<Boolean> cir) {
        AnvilMenu self = (AnvilMenu) (Object) this;
        AnvilMenuAccessorMixin acc = (AnvilMenuAccessorMixin) self;
        ItemStack out = acc.getResultSlots().m_8020_(0);

        // Vanilla does not allow taking a result at cost 0. Without this, the free repairs and
        // renames set above could not be taken out.
        if (self.m_39028_() == 0 && !out.m_41619_()) {
            cir.setReturnValue(true);
        }
        // In all other situations let the vanilla logic decide.
    }
}
