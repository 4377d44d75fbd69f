// Stand-in for Minecraft's net.minecraft.world.level.block.ChestBlock: a single chest; using it opens its block entity's menu.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ChestBlock extends BaseEntityBlock {
	public ChestBlock(Properties properties) { super(properties); }
	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (level.f_46443_) return InteractionResult.SUCCESS;
		MenuProvider menu = m_7246_(state, level, pos);
		// Unlike Minecraft, no open-chest statistic is awarded and nearby piglins are not angered.
		if (menu != null) player.m_5893_(menu);
		return InteractionResult.CONSUME;
	}
}
