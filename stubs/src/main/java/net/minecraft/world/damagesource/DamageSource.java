// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;

public class DamageSource {
	private final DamageType type;
	@Nullable private final Entity directEntity;
	@Nullable private final Entity causingEntity;

	public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	@Nullable public Entity m_7639_() { return causingEntity; }

	public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }

	public Component getLocalizedDeathMessage(LivingEntity victim) {
		String key = "death.attack." + type.msgId();
		// Minecraft also names a direct entity when no causing one is set, and uses a ".item" key
		// for a renamed held weapon.
		if (causingEntity != null) return Component.m_237110_(key, victim.m_5446_(), causingEntity.m_5446_());
		LivingEntity credit = victim.m_21232_();
		return credit != null ? Component.m_237110_(key + ".player", victim.m_5446_(), credit.m_5446_()) : Component.m_237110_(key, victim.m_5446_());
	}
}
