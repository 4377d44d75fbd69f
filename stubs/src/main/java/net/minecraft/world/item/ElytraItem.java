// Stand-in for Minecraft's net.minecraft.world.item.ElytraItem: wings worn in the chest slot, repaired with phantom membrane.
package net.minecraft.world.item;

public class ElytraItem extends Item {
	public ElytraItem(Properties properties) { super(properties); }

	public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return repair.m_150930_(Items.f_42714_); }
}
