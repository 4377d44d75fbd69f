// Stand-in for Minecraft's net.minecraft.world.item.TieredItem: a tool of a tier, with main-hand attack damage and speed modifiers.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public class TieredItem extends Item {
	private final Tiers tier;
	private final Multimap<Attribute, AttributeModifier> modifiers;

	public TieredItem(Tiers tier, float attackDamage, float attackSpeed, Properties properties) {
		// Vanilla sets the tier's uses only as a default, whereas durability() here overwrites any
		// durability already set.
		super(properties.durability(tier.getUses()));
		this.tier = tier;
		this.modifiers = ImmutableMultimap.of(
				Attributes.ATTACK_DAMAGE, new AttributeModifier(UUID.nameUUIDFromBytes("base_attack_damage".getBytes()), "Tool modifier", attackDamage + tier.getAttackDamageBonus(), AttributeModifier.Operation.ADDITION),
				Attributes.f_22283_, new AttributeModifier(UUID.nameUUIDFromBytes("base_attack_speed".getBytes()), "Tool modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
	}

	public int getEnchantmentValue() { return tier.getEnchantmentValue(); }
	public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return !repair.m_41619_() && tier.getRepairIngredient().test(repair); }

	public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? modifiers : super.getDefaultAttributeModifiers(slot);
	}
}
