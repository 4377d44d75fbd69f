// Stand-in for Minecraft's net.minecraft.server.Bootstrap: loads the vanilla content holders so the built-in registries are filled before lookups.
package net.minecraft.server;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done) return;
		done = true;
		for (Object holder : new Object[] {Blocks.AIR, Items.AIR, BlockEntityType.ENCHANTING_TABLE, Enchantments.ALL_DAMAGE_PROTECTION, MenuType.ANVIL, CreativeModeTabs.f_256791_})
			if (holder == null) throw new IllegalStateException("vanilla content not loaded");
	}
}
