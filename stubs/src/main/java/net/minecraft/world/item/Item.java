// Stand-in for Minecraft's net.minecraft.world.item.Item: an item type with its properties and default behaviour.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize;
	private final int maxDamage;
	private final Rarity rarity;

	/**
	 * Properties supply only stack size, durability and rarity here, whereas vanilla Properties
	 * also carry food, fire resistance and a crafting remainder.
	 */
	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.rarity = properties.rarity;
	}

	public Item asItem() { return this; }
	public int m_41459_() { return maxStackSize; }
	public int getMaxDamage() { return maxDamage; }
	public String getDescriptionId() { return Util.makeDescriptionId("item", BuiltInRegistries.ITEM.getKey(this)); }
	public Component getName(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

	public Rarity getRarity(ItemStack stack) {
		if (!stack.m_41793_()) return rarity;
		return rarity == Rarity.RARE || rarity == Rarity.EPIC ? Rarity.EPIC : Rarity.RARE;
	}

	public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }
	public boolean isEnchantable(ItemStack stack) { return m_41459_() == 1 && maxDamage > 0; }
	public int getEnchantmentValue() { return 0; }
	public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }
	public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
	/**
	 * Vanilla starts eating for edible items through the animation, use time, use and finishing
	 * methods. This stub has no food, so none of them ever start eating and use always passes.
	 */
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
	public int m_8105_(ItemStack stack) { return 0; }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }
	public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
	public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
	public Optional<TooltipComponent> getTooltipImage(ItemStack stack) { return Optional.empty(); }
	public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }
	public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) { return false; }
	public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) { return ImmutableMultimap.of(); }

	public boolean isBarVisible(ItemStack stack) { return stack.m_41763_() && stack.m_41773_() > 0; }
	public int getBarWidth(ItemStack stack) { return Math.round(13.0F - stack.m_41773_() * 13.0F / maxDamage); }

	public int getBarColor(ItemStack stack) {
		float left = Math.max(0.0F, (maxDamage - (float) stack.m_41773_()) / maxDamage);
		return java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
	}

	/**
	 * Vanilla shows only the key's path, whereas this gives String.valueOf of the whole key.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;

		public Properties m_41487_(int maxStackSize) {
			if (maxDamage > 0) throw new IllegalStateException("Unable to have damage AND stack.");
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties m_41497_(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}
	}
}
