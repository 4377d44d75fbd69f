// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block type with its default state and item form.
package net.minecraft.world.level.block;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties properties) { super(properties); }
	public final BlockState defaultBlockState() { return defaultState; }
	public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
	public String getDescriptionId() { return Util.makeDescriptionId("block", BuiltInRegistries.BLOCK.getKey(this)); }
	public MutableComponent m_49954_() { return Component.m_237115_(getDescriptionId()); }

	public float getEnchantPowerBonus(BlockState state, Level level, BlockPos pos) { return state.is(Blocks.f_50078_) ? 1.0F : 0.0F; }
	/**
	 * Gives the bare registry key, unlike Minecraft, which returns it wrapped as Block{...}.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
