// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem: a mining tool (pickaxe, axe, ...).
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
	public DiggerItem(Tiers tier, float attackDamage, float attackSpeed, Properties properties) { super(tier, attackDamage, attackSpeed, properties); }
}
