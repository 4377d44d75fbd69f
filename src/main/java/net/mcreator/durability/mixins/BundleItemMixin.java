package net.mcreator.durability.mixins;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds a “tied” lock to bundles and changes how much room items take.
 *
 * ── Sneak-use the bundle with String in your off-hand to tie it;
 * sneak-use it again while tied with Shears in your off-hand to untie. ──
 *
 * Tied bundles can't be filled or emptied, and their contents
 * preview is hidden from the tooltip.
 */
@Mixin(BundleItem.class)
public abstract class BundleItemMixin {

    /**
     * Stored as a boolean in the bundle's own tag. A bundle without the key reads as untied.
     */
    private static final String TIED_KEY = "Tied";             // NBT tag

    /**
     * Disallow taking stacks out of or putting them into a **tied** bundle
     * by clicking it onto another slot.
     */
    @Inject(method = "overrideStackedOnOther", at = @At("HEAD"), cancellable = true)
    private void blockStackedOnOther(final ItemStack bundle,
                                      final Slot slot, final ClickAction action, final Player player,
                                      final CallbackInfoReturnable<Boolean> cir) {
        // Returning false at HEAD skips vanilla's bundle transfer, and the menu handles the click
        // as for an ordinary item.
        if (isTied(bundle)) {
            cir.setReturnValue(false);                         // no retrieving
        }
    }

    /** Disallow clicking another stack onto a **tied** bundle. */
    @Inject(method = "overrideOtherStackedOnMe", at = @At("HEAD"), cancellable = true)
    private void blockOtherStackedOnMe( 
                                        final ItemStack bundle,
                                        final ItemStack toInsert,
                                        final Slot slotSrc,
                                        final ClickAction action,
                                        final Player player,
                                        final SlotAccess access,
                                        final CallbackInfoReturnable<Boolean> cir) {
        // Same rule as above, for a stack clicked onto the bundle.
        if (isTied(bundle)) {
            cir.setReturnValue(false);                         // no insertion
        }
    }
    
    /* ─── Tie / Untie on right-click ──────────────────────────── */    
    /**
     * Right-click handling:<br>
     * • Sneaking with String in the off-hand ties an untied bundle.<br>
     * • Sneaking with Shears in the off-hand unties a tied bundle.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    	private void onUse(Level level,
    			           Player player,
    			           InteractionHand hand,
    			           CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {

    		ItemStack bundle = player.m_21120_(hand);
    		ItemStack off  = player.m_21206_();

    		// A tied bundle never reaches vanilla use, so right-clicking cannot empty it either.
    		if (isTied(bundle)) {
    			/* Bundle is currently tied */
    			if (player.m_6144_() && off.m_41720_() instanceof ShearsItem) {
    				// Shears are checked only by type and take no damage.
    				setTied(bundle, false);                              // remove lock
    				player.m_5496_(SoundEvents.f_12344_, 1.0F, 1.0F);
    				cir.setReturnValue(InteractionResultHolder.m_19090_(bundle));
    			} else {
    				/* block opening */
    				cir.setReturnValue(InteractionResultHolder.m_19098_(bundle));
    			}
    			// setReturnValue does not leave this method. Without the return, a tied bundle
    			// used while sneaking with String would run the tie branch below and use up
    			// another string.
    			return;
    		}

    		/* Bundle NOT tied – sneak-use with string ties it */
    		if (player.m_6144_() && off.m_150930_(Items.f_42401_)) {                  // String
    			// Tying works the same on empty and full bundles.
    			setTied(bundle, true);
    			if (!player.m_7500_()) off.m_41774_(1);   // consume 1 string
    			player.m_5496_(SoundEvents.f_12642_, 1.0F, 1.0F);
    			// Vanilla use is cancelled only when this branch matches. In every other case the
    			// bundle behaves as usual.
    			cir.setReturnValue(InteractionResultHolder.m_19090_(bundle));
    		}
    	}
    	
    	
    	

    	/* ─── prevent tooltip items when tied ───────────────────────────────── */   
    	@Inject(method = "getTooltipImage", at = @At("HEAD"), cancellable = true)
    	private void hideTooltipWhenTied(ItemStack stack, CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
    		// Only the contents picture is hidden. Text lines, including the added "Tied" line,
    		// still show.
    		if (isTied(stack)) {
    			cir.setReturnValue(Optional.empty()); // don't show tooltip image
    		}
    	}

    	/* ─── append “Tied” line ─────────────────────────────────── */
    	@Inject(method = "appendHoverText", at = @At("TAIL"))
    	private void addTiedTooltip(ItemStack stack, Level level, List<Component> tooltip,
    			                    TooltipFlag flag, CallbackInfo ci) {
    		if (isTied(stack)) {
    			// Added at TAIL, so it comes after vanilla's own lines.
    			tooltip.add(Component.m_237113_("Tied")
    					.m_130940_(ChatFormatting.BLUE));
    		}
    	}

    	/* ─── item weight rule ───────────────────────────── */
    	/**
    	 * Non-stackable items weigh 8; any other item weighs 64 divided by
    	 * its max stack size.
    	 */
    	@Inject(method = "getWeight", at = @At("HEAD"), cancellable = true)
    	private static void fixWeight(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
    	    final int BLOCKS_PER_SLOT = 16;
    	    final int originalMax   = stack.m_41741_();   // 64 for normal items, 1 for tools
    	    // This replaces vanilla's weight for every stack, including vanilla's own rule for
    	    // nested bundles. It uses integer division: max 64 weighs 1, 16 weighs 4, 3 weighs 21,
    	    // and any max above 64 weighs 0. Vanilla bundles hold 64 weight, so eight unstackable
    	    // items fill one.
    	    cir.setReturnValue(originalMax == 1 ? 8 : (BLOCKS_PER_SLOT * 4) / originalMax);
    	}

    	/* ─── NBT helpers ───────────────────────────────────────── */
    	private static boolean isTied(ItemStack bundle) {
    		var tag = bundle.m_41783_();
    		// A missing tag counts as untied.
    		return tag != null && tag.m_128471_(TIED_KEY);
    	}

    	private static void setTied(ItemStack bundle, boolean tie) {
    		// Untying stores false rather than removing the key, so the key stays on the stack.
    		bundle.m_41784_().m_128379_(TIED_KEY, tie);
    	}
    }
