// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: factory for the damage sources the host deals.
package net.minecraft.world.damagesource;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	/**
	 * Fixed types with hard-coded tags, while Minecraft loads damage types and their tags from
	 * data.
	 */
	private static final DamageType GENERIC = new DamageType("generic", List.of());
	private static final DamageType MOB_ATTACK = new DamageType("mob", List.of());
	private static final DamageType PLAYER_ATTACK = new DamageType("player", List.of());
	private static final DamageType ARROW = new DamageType("arrow", List.of(DamageTypeTags.f_268524_));

	public DamageSource generic() { return new DamageSource(GENERIC, null, null); }

	public DamageSource m_269374_(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob, mob); }

	public DamageSource playerAttack(Player player) { return new DamageSource(PLAYER_ATTACK, player, player); }

	public DamageSource arrow(Entity arrow, @Nullable Entity owner) { return new DamageSource(ARROW, arrow, owner); }
}
