// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags: damage type tag keys (contents in data/minecraft/tags/damage_type).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
	TagKey<DamageType> f_268524_ = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("is_projectile"));
}
