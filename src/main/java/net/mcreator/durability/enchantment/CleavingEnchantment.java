/*
 * Defines an uncommon DIGGER enchantment that the table offers only for axes, plus a Forge event
 * handler for attacks. When an attacker's weapon carries it and the target is a player passing
 * m_21254_, the handler finds a shield-capable item and puts it on cooldown, 10 ticks per level.
 */
package net.mcreator.durability.enchantment;

import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CleavingEnchantment extends Enchantment {
	public CleavingEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, slots);
	}

	@Override
	public int m_6586_() {
		return 3;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return stack.m_41720_() instanceof AxeItem;
	}

	@Override
	public float m_7335_(int level, MobType mobType) {
		// For example, level 3 gives 4.0 for every MobType.
		return 1.0f + (float) level;
	}

	@SubscribeEvent
	public static void onAttack(LivingAttackEvent event) {
		// Attacks whose source m_7639_ is not a LivingEntity are ignored.
		if (!(event.getSource().m_7639_() instanceof LivingEntity attacker))
			return;

		ItemStack weapon = attacker.m_21205_();
		// A weapon without the enchantment gives 0, and the handler returns.
		int lvl = EnchantmentHelper.m_44843_(DurabilityModEnchantments.CLEAVING.get(), weapon);
		if (lvl <= 0)
			return;

		if (event.getEntity() instanceof Player target && target.m_21254_()) {
			// Identify the shield
			ItemStack shield = ItemStack.f_41583_;
			ItemStack off = target.m_21206_();
			ItemStack main = target.m_21205_();

			// off is checked before main, so if both can shield-block, off gets the cooldown.
			if (off.m_41720_().canPerformAction(off, ToolActions.SHIELD_BLOCK)) {
				shield = off;
			} else if (main.m_41720_().canPerformAction(main, ToolActions.SHIELD_BLOCK)) {
				shield = main;
			}

			// If neither item can shield-block, nothing changes.
			if (!shield.m_41619_()) {
				// Shield cooldown of 10 ticks per enchantment level
				int cooldownTicks = 10 * lvl;
				target.m_36335_().m_41524_(shield.m_41720_(), cooldownTicks);
				// The raised shield is lowered, so this hit is not blocked.
				target.m_5810_();
			}
		}
	}
}
