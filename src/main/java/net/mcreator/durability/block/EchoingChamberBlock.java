/*
 * Block half of the echoing chamber. It creates an EchoingChamberBlockEntity at each placed
 * position, gives that entity a ticker only on the server, opens the entity's own menu when used,
 * and spills the entity's contents when a different block replaces it. The block entity serves as
 * both the container and the menu provider; this class has no fields.
 */
package net.mcreator.durability.block;

import net.mcreator.durability.block.entity.EchoingChamberBlockEntity;
import net.mcreator.durability.init.DurabilityModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class EchoingChamberBlock extends BaseEntityBlock {
	public EchoingChamberBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60918_(SoundType.f_154654_).m_60955_().m_60999_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Called for each placed chamber. The entity holds the inventory and the progress that the
		// menu shows.
		return new EchoingChamberBlockEntity(pos, state);
	}

	/**
	 * Only the server ticks the chamber; the client sees its state through the menu's data slots.
	 */
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		return level.f_46443_ ? null : m_152132_(type, DurabilityModBlockEntities.ECHOING_CHAMBER.get(), EchoingChamberBlockEntity::tick);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// The chamber itself is passed as the menu provider, and pos goes into the buffer for the
		// client's menu. If the entity is missing or of another type, nothing opens, but the same
		// result is still returned.
		if (player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof EchoingChamberBlockEntity chamber) {
			NetworkHooks.openScreen(serverPlayer, chamber, pos);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a real block change drops the contents. A state change that keeps this block skips
		// both the drop and the super call.
		if (state.m_60734_() != newState.m_60734_()) {
			if (level.m_7702_(pos) instanceof EchoingChamberBlockEntity chamber) {
				// Spills every stack the chamber holds at pos before the entity goes. A test
				// expects four item entities after the chamber is replaced with air.
				Containers.m_19002_(level, pos, chamber);
				level.m_46717_(pos, this);
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}
}
