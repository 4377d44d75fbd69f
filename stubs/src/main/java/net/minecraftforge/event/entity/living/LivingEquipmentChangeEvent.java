// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent: an equipment slot changed its stack.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent {
	private final EquipmentSlot slot;
	/**
	 * Stored but never returned, unlike Forge, which exposes it through getFrom.
	 */
	private final ItemStack from;
	private final ItemStack to;

	public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) {
		super(entity);
		this.slot = slot;
		this.from = from;
		this.to = to;
	}

	public EquipmentSlot getSlot() {
		return slot;
	}

	public ItemStack getTo() {
		return to;
	}
}
