// Stand-in for Minecraft's net.minecraft.world.item.HorseArmorItem: horse armour (not enchantable in vanilla).
package net.minecraft.world.item;

public class HorseArmorItem extends Item {
	public HorseArmorItem(Properties properties) { super(properties); }
}
