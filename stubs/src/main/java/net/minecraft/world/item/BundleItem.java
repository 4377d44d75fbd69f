// Stand-in for Minecraft's net.minecraft.world.item.BundleItem: holds up to 64 weight of items in its "Items" tag.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.inventory.tooltip.*;
import net.minecraft.world.level.Level;

public class BundleItem extends Item {
	public BundleItem(Properties properties) { super(properties); }

	/**
	 * Edits the slot's stack directly instead of going through safeTake and safeInsert as
	 * Minecraft does, and plays no insert or remove sounds.
	 */
	public boolean overrideStackedOnOther(ItemStack bundle, Slot slot, ClickAction action, Player player) {
		if (action != ClickAction.SECONDARY) return false;
		ItemStack other = slot.m_7993_();
		if (!other.m_41619_()) {
			other.m_41774_(add(bundle, other));
			slot.m_6654_();
		} else {
			ItemStack out = removeOne(bundle);
			if (slot.m_5857_(out)) slot.m_5852_(out); else add(bundle, out);
		}
		return true;
	}

	public boolean overrideOtherStackedOnMe(ItemStack bundle, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
		if (action != ClickAction.SECONDARY) return false;
		if (!other.m_41619_()) other.m_41774_(add(bundle, other));
		else if (contents(bundle).size() > 0) access.set(removeOne(bundle));
		return true;
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack bundle = player.m_21120_(hand);
		ListTag items = contents(bundle);
		if (items.isEmpty()) return InteractionResultHolder.m_19100_(bundle);
		bundle.m_41783_().m_128473_("Items");
		if (!level.f_46443_) for (int i = 0; i < items.size(); i++) player.m_36176_(ItemStack.m_41712_(items.m_128728_(i)), true);
		return InteractionResultHolder.m_19092_(bundle, level.f_46443_);
	}

	public Optional<TooltipComponent> getTooltipImage(ItemStack bundle) {
		NonNullList<ItemStack> items = NonNullList.create();
		for (int i = 0; i < contents(bundle).size(); i++) items.add(ItemStack.m_41712_(contents(bundle).m_128728_(i)));
		return Optional.of(new BundleTooltip(items, contentWeight(bundle)));
	}

	public void appendHoverText(ItemStack bundle, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237110_("item.minecraft.bundle.fullness", contentWeight(bundle), 64).m_130940_(ChatFormatting.GRAY));
	}

	private static int getWeight(ItemStack stack) { return stack.m_150930_(Items.f_151058_) ? 4 + contentWeight(stack) : 64 / stack.m_41741_(); }

	private static ListTag contents(ItemStack bundle) { return bundle.m_41783_() == null ? new ListTag() : bundle.m_41783_().m_128437_("Items", 10); }

	private static int contentWeight(ItemStack bundle) {
		int weight = 0;
		for (int i = 0; i < contents(bundle).size(); i++) {
			ItemStack s = ItemStack.m_41712_(contents(bundle).m_128728_(i));
			weight += getWeight(s) * s.m_41613_();
		}
		return weight;
	}

	/**
	 * Makes no canFitInsideContainerItems check and gives beehives no special weight, unlike
	 * Minecraft. A merged entry also stays in place here, while Minecraft moves it to the front of
	 * the list.
	 */
	private static int add(ItemStack bundle, ItemStack insert) {
		int weight = insert.m_41619_() ? 0 : getWeight(insert);
		int count = weight <= 0 ? 0 : Math.min(insert.m_41613_(), (64 - contentWeight(bundle)) / weight);
		if (count <= 0) return 0;
		ListTag list = contents(bundle);
		for (int i = 0; i < list.size(); i++) {
			ItemStack s = ItemStack.m_41712_(list.m_128728_(i));
			if (ItemStack.m_150942_(s, insert) && s.m_41613_() < s.m_41741_()) {
				count = Math.min(count, s.m_41741_() - s.m_41613_());
				s.m_41769_(count);
				list.set(i, s.m_41739_(new CompoundTag()));
				return count;
			}
		}
		ItemStack copy = insert.m_41777_();
		copy.m_41764_(count);
		list.add(0, copy.m_41739_(new CompoundTag()));
		bundle.m_41784_().m_128365_("Items", list);
		return count;
	}

	private static ItemStack removeOne(ItemStack bundle) {
		ListTag list = contents(bundle);
		if (list.isEmpty()) return ItemStack.f_41583_;
		ItemStack out = ItemStack.m_41712_(list.remove(0) instanceof CompoundTag c ? c : new CompoundTag());
		if (list.isEmpty()) bundle.m_41783_().m_128473_("Items");
		return out;
	}
}
