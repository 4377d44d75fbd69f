// Stand-in for Minecraft's net.minecraft.world.level.block.ShulkerBoxBlock: a shulker box block of a colour (null: the plain one).
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.item.DyeColor;

public class ShulkerBoxBlock extends Block {
	@Nullable private final DyeColor color;

	public ShulkerBoxBlock(@Nullable DyeColor color, Properties properties) {
		super(properties);
		this.color = color;
	}

	@Nullable public DyeColor m_56261_() { return color; }
}
