/*
 * A plain block with no block entity. When used, it opens a GildingTableMenu bound to its level
 * and position.
 */
package net.mcreator.durability.block;

import net.mcreator.durability.GildingTableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class GildingTableBlock extends Block {
	public GildingTableBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(2.5F, 1200.0F).m_60918_(SoundType.f_56742_).m_60999_());
	}

	/**
	 * Opens the menu on the server; the block position goes to the client in the buffer, where
	 * GildingTableMenu's buffer constructor reads it.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Nothing opens on the client here; the server's openScreen sends the screen over. Both
		// sides return the same value, derived from level.f_46443_.
		if (player instanceof ServerPlayer serverPlayer) {
			// A new menu is built for each opening, titled with this block's m_49954_ and bound to
			// the clicked position through ContainerLevelAccess.
			NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((id, inv, p) -> new GildingTableMenu(id, inv, ContainerLevelAccess.m_39289_(level, pos)), this.m_49954_()), pos);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
