// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType: a kind of damage (death-message id and its damage-type tags).
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;

public record DamageType(String msgId, List<TagKey<DamageType>> tags) {
}
