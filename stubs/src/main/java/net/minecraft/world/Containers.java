// Stand-in for Minecraft's net.minecraft.world.Containers: drops a container's items, or one stack, into the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
		// One entity takes the whole stack with no motion, while Minecraft scatters random-sized
		// parts.
		if (!stack.m_41619_()) level.addFreshEntity(new ItemEntity(level, x, y, z, stack.m_41777_()));
		stack.m_41764_(0);
	}

	public static void m_19002_(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.m_6643_(); i++) {
			m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, container.removeItemNoUpdate(i));
		}
	}
}
