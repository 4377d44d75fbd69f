// Stand-in for Minecraft's net.minecraft.world.level.block.EnchantmentTableBlock: the enchanting table; bookshelves around it power it.
package net.minecraft.world.level.block;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class EnchantmentTableBlock extends BaseEntityBlock {
	public static final List<BlockPos> f_207902_ = shelfOffsets();
	public EnchantmentTableBlock(Properties properties) { super(properties); }

	private static List<BlockPos> shelfOffsets() {
		List<BlockPos> offsets = new ArrayList<>();
		for (int y = 0; y <= 1; y++)
			for (int x = -2; x <= 2; x++)
				for (int z = -2; z <= 2; z++)
					if (Math.abs(x) == 2 || Math.abs(z) == 2) offsets.add(new BlockPos(x, y, z));
		return List.copyOf(offsets);
	}

	public static boolean m_207909_(Level level, BlockPos tablePos, BlockPos offset) {
		BlockPos shelf = tablePos.m_121955_(offset);
		BlockPos between = tablePos.m_121955_(new BlockPos(offset.m_123341_() / 2, offset.m_123342_(), offset.m_123343_() / 2));
		return level.m_8055_(shelf).getEnchantPowerBonus(level, shelf) != 0 && level.m_8055_(between).isAir();
	}

	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new EnchantmentTableBlockEntity(pos, state); }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (level.f_46443_) return InteractionResult.SUCCESS;
		MenuProvider menu = m_7246_(state, level, pos);
		if (menu != null) player.m_5893_(menu);
		return InteractionResult.CONSUME;
	}

	/**
	 * Unlike Minecraft, which builds an enchanting menu named by the block entity, this returns
	 * the block entity only if it is a menu provider.
	 */
	@Nullable
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return super.m_7246_(state, level, pos); }
}
