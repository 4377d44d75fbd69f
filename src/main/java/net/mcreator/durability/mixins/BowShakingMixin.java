package net.mcreator.durability.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Extra “arm tremor” starts only beyond 30 ticks of use
 *  and keeps growing the longer the item is held. */
@Mixin(ItemInHandRenderer.class)
public abstract class BowShakingMixin {

    /**
     * This targets the first store to the local named f20. The injection depends on that local
     * keeping this name.
     */
    @ModifyVariable(
        method = "renderArmWithItem",
        at = @At(value = "STORE", ordinal = 0),   // f20
        name = "f20"
    )
    private float durability$scaleBowShake(float original) {

        Minecraft mc = Minecraft.m_91087_();
        // With no local player, or when the checked state is false, the value passes through
        // unchanged. The item type is not checked.
        if (mc.f_91074_ != null && mc.f_91074_.m_6117_()) {

            int usedTicks = mc.f_91074_.m_21211_().m_41779_() - mc.f_91074_.m_21212_();

            //  × 1  between 0-30 ticks   →  vanilla shake
            //  factor grows by 2 per 20 ticks beyond 30
            int extraTicks = usedTicks - 30;
            // There is no upper bound. 40 extra ticks give ×5 and 60 give ×7, so the shake keeps
            // growing as long as the item is held.
            if (extraTicks > 0) {
            	// 20 extra ticks →  mult = 3
                float factor = 1.0f + (extraTicks / 20.0f) * 2.0f;    
                return original * factor;
            }
        }
        return original;
    }
}
