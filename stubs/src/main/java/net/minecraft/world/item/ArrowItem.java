// Stand-in for Minecraft's net.minecraft.world.item.ArrowItem: ammunition that makes an arrow entity.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
	public ArrowItem(Properties properties) { super(properties); }

	public AbstractArrow createArrow(Level level, ItemStack stack, LivingEntity shooter) { return new Arrow(level, shooter); }
}
