// Stand-in for Minecraft's net.minecraft.client.renderer.item.ClampedItemPropertyFunction: an item model property, clamped to 0..1.
package net.minecraft.client.renderer.item;

import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike vanilla, this interface does not extend ItemPropertyFunction.
 */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
	float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);

	default float call(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
		return Mth.m_14036_(unclampedCall(stack, level, entity, seed), 0.0F, 1.0F);
	}
}
