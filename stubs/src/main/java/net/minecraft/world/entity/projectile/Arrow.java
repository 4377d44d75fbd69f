// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow: the plain arrow a bow shoots.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
	public Arrow(Level level, LivingEntity shooter) { super(level, shooter); }
}
