// Stand-in for Minecraft's net.minecraft.world.ContainerHelper: saves/loads a slot list as an "Items" list of {Slot, id, Count, tag}.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
		ListTag list = new ListTag();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).m_41619_()) continue;
			CompoundTag entry = new CompoundTag();
			entry.putByte("Slot", (byte) i);
			list.add(items.get(i).m_41739_(entry));
		}
		// An empty list writes no "Items" key here, while Minecraft's two-argument save always
		// writes it.
		if (!list.isEmpty()) tag.m_128365_("Items", list);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
		ListTag list = tag.m_128437_("Items", 10);
		for (int i = 0; i < list.size(); i++) {
			CompoundTag entry = list.m_128728_(i);
			int slot = entry.getByte("Slot") & 255;
			if (slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
		}
	}
}
