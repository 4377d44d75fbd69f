// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: a placed block (one state per block here, no properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }
	public Block m_60734_() { return block; }
	public boolean is(Block block) { return this.block == block; }
	public boolean isAir() { return block.properties.isAir; }
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.getCollisionShape(this, level, pos); }
	public float getEnchantPowerBonus(Level level, BlockPos pos) { return block.getEnchantPowerBonus(this, level, pos); }

	public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
	}

	public String toString() { return "Block{" + block + "}"; }
}
