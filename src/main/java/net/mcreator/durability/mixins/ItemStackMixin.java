/*
 * Changes per-stack behaviour of ItemStack through HEAD injections: tag-driven and raised maximum
 * stack sizes, a forced glint from a CustomGlint NBT flag, extra durability loss from the Breaking
 * enchantment, removal of attribute modifiers under Voiding, and enchanted-book rarity taken from
 * the one stored enchantment. Each Inject handler either sets a return value, which skips the
 * original method, or does nothing and lets it run. The hurtAndBreak hook instead rewrites its
 * damage argument. The stack limits pair with SlotMixin, which caps slots to the same 4, 16 and
 * 64, and with the labels drawn in ItemRendererMixin.
 */
package net.mcreator.durability.mixins;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * Must name the same tags as SlotMixin and ItemRendererMixin.
     */
    private static final TagKey<Item> STACKABLES_16 = ItemTags.create(new ResourceLocation("durability", "stackables_16"));
    private static final TagKey<Item> STACKABLES_4 = ItemTags.create(new ResourceLocation("durability", "stackables_4"));

    @Inject(method = "getMaxStackSize", at = @At("HEAD"), cancellable = true)
    private void customStackSizes(CallbackInfoReturnable<Integer> cir) {
        ItemStack self = (ItemStack)(Object)this;

        // The 4 tag is checked first, so an item in both tags is limited to 4.
        if (self.m_204117_(STACKABLES_4)) {
            cir.setReturnValue(4);
            return;
        }

        if (self.m_204117_(STACKABLES_16)) {
            cir.setReturnValue(16);
            return;
        }

        // Example: a vanilla value of 16 returns 64; 1 and 64 set nothing, so getMaxStackSize
        // computes its own result.
        int vanilla = self.m_41720_().m_41459_();
        // Stackable vanilla items below 64 are raised to 64
        if (vanilla > 1 && vanilla < 64) {
            cir.setReturnValue(64);
        }
    }

    @Inject(method = "isFoil", at = @At("HEAD"), cancellable = true)
    private void overlain$customFoil(CallbackInfoReturnable<Boolean> cir) {
        ItemStack self = (ItemStack)(Object)this;
        CompoundTag tag = self.m_41783_();
        // Only a true CustomGlint forces the glint; a missing tag or false flag lets isFoil
        // decide, so this can add glint but never remove it.
        if (tag != null && tag.m_128471_("CustomGlint")) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Rewrites the first int argument of hurtAndBreak at its head, so the rest of that method
     * works with the scaled damage.
     */
    @ModifyVariable(
        method = "hurtAndBreak(ILnet/minecraft/world/entity/LivingEntity;Ljava/util/function/Consumer;)V",
        at = @At("HEAD"),
        argsOnly = true
    )
    private int increaseDurabilityDamage(int amount, int originalAmount, LivingEntity entity, Consumer<LivingEntity> onBroken) {
        ItemStack self = (ItemStack)(Object)this;
        int level = EnchantmentHelper.m_44843_(DurabilityModEnchantments.BREAKING.get(), self);
        // Example: an amount of 3 at level 2 returns 3 * 3 = 9; a level of 0 returns the amount
        // unchanged.
        if (level > 0) {
            // The multiplier is (level + 1). Level 1 = 2x, Level 2 = 3x, Level 3 = 4x.
            return amount * (level + 1);
        }
        return amount;
    }
    
    /**
     * Applies to every slot. For a stack with Voiding, each call returns a new empty multimap,
     * which drops all modifiers the item would give.
     */
    @Inject(method = "getAttributeModifiers(Lnet/minecraft/world/entity/EquipmentSlot;)Lcom/google/common/collect/Multimap;", at = @At("HEAD"), cancellable = true)
    private void disableAttributesWithVoiding(
            EquipmentSlot slot,
            CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir
    ) {
        ItemStack self = (ItemStack)(Object)this;
        int level = EnchantmentHelper.m_44843_(DurabilityModEnchantments.VOIDING.get(), self);
        // Any level above 0 has the same effect; higher levels change nothing.
        if (level > 0) {
            cir.setReturnValue(HashMultimap.create());
        }
    }

    /**
     * Only enchanted books with exactly one stored enchantment are overridden; books with none or
     * several, ids with no registry entry, and all other items keep getRarity's own result.
     */
    @Inject(method = "getRarity", at = @At("HEAD"), cancellable = true)
    private void customBookRarity(CallbackInfoReturnable<Rarity> cir) {
        ItemStack stack = (ItemStack)(Object)this;
        if (stack.m_41720_() instanceof EnchantedBookItem) {
            ListTag storedEnchantments = EnchantedBookItem.m_41163_(stack);
            if (storedEnchantments.size() == 1) {
                CompoundTag tag = storedEnchantments.m_128728_(0);
                ResourceLocation id = EnchantmentHelper.m_182446_(tag);
                // A null lookup result skips the override and leaves the original rarity.
                Enchantment enchantment = BuiltInRegistries.f_256876_.m_7745_(id);
                if (enchantment != null) {
                    // Item Rarity has no VERY_RARE, so that case maps to EPIC; the other three
                    // keep the same name.
                    switch (enchantment.m_44699_()) {
                        case COMMON:
                            cir.setReturnValue(Rarity.COMMON);
                            break;
                        case UNCOMMON:
                            cir.setReturnValue(Rarity.UNCOMMON);
                            break;
                        case RARE:
                            cir.setReturnValue(Rarity.RARE);
                            break;
                        case VERY_RARE:
                            cir.setReturnValue(Rarity.EPIC);
                            break;
                    }
                }
            }
        }
    }
}
