// Stand-in for Minecraft's net.minecraft.world.damagesource.CombatTracker: the damage a living entity took, for its death message.
package net.minecraft.world.damagesource;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
	private final List<DamageSource> entries = new ArrayList<>();
	private LivingEntity f_19277_;

	public CombatTracker(LivingEntity mob) { this.f_19277_ = mob; }

	/**
	 * Drops the amount and never clears entries, while Minecraft keeps both and resets the list
	 * after combat.
	 */
	public void recordDamage(DamageSource source, float amount) { entries.add(source); }

	public Component getDeathMessage() {
		if (entries.isEmpty()) return Component.m_237110_("death.attack.generic", f_19277_.m_5446_());
		return entries.get(entries.size() - 1).getLocalizedDeathMessage(f_19277_);
	}
}
