// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(level, 0.25F, 0.25F);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() { return item; }

	@Override
	protected String getTypeDescriptionId() { return "entity.minecraft.item"; }
}
