/*
 * Re-registers the bow's "pull" item property after Items finishes static setup, so the drawn-bow
 * animation advances faster with Rapid Fire. The lambda returns 0 for a null entity or when
 * entity.m_21211_() is not this stack, and otherwise returns the draw ticks times 1 + 0.35 per
 * level, divided by 20.
 */
package net.mcreator.durability.mixins;

import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Items.class)
public abstract class ItemsBowMixin {

    /**
     * TAIL of <clinit> runs after the static fields of Items, including Items.f_42411_, have been
     * assigned.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void injectRapidFireBowProperty(CallbackInfo ci) {
        ItemProperties.register(
            Items.f_42411_,
            new ResourceLocation("pull"),
            (stack, level, entity, seed) -> {
                if (entity == null) return 0f;
                // The compare is by reference, so an equal but separate stack returns 0. Worked
                // number: at level 2 the multiplier is 1.7, so 10 draw ticks give 10 * 1.7 / 20 =
                // 0.85, against 0.5 with no enchantment.
                if (entity.m_21211_() != stack) return 0f;

                // Get Rapid Fire level
                int rapidLevel = EnchantmentHelper.m_44843_(DurabilityModEnchantments.RAPID_FIRE.get(), stack);
                // Each level speeds up the draw by 35%
                float speedMultiplier = 1.0f + (0.35f * rapidLevel);
                // Ticks the bow has been drawn so far
                int drawTicks = stack.m_41779_() - entity.m_21212_();
                // Apply multiplier
                return (drawTicks * speedMultiplier) / 20.0f;
            }
        );
    }
}
