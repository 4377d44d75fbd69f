// Stand-in for Minecraft's net.minecraft.world.level.block.BaseEntityBlock: a block with a block entity; menus come from the block entity.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
	protected BaseEntityBlock(Properties properties) { super(properties); }

	public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }

	@Nullable
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
		return level.m_7702_(pos) instanceof MenuProvider provider ? provider : null;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> actual, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
		return expected == actual ? (BlockEntityTicker<A>) ticker : null;
	}
}
