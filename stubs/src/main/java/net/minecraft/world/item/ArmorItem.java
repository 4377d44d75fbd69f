// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem: armour worn in one equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) { this.slot = slot; }
		public EquipmentSlot getSlot() { return slot; }
	}

	protected final ArmorItem.Type type;
	protected final ArmorMaterial material;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
		// Calls durability rather than Minecraft's defaultDurability, so the material's value
		// replaces any durability already set in the properties.
		super(properties.durability(material.m_266425_(type)));
		this.material = material;
		this.type = type;
	}

	public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }
	public int getEnchantmentValue() { return material.m_6646_(); }
	public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return !repair.m_41619_() && material.m_6230_().test(repair); }
}
