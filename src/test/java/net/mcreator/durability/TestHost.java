/*
 * Wraps the world actions the tests share: starting a world through Loader, setting a block at the
 * fixed spot (1, 64, 1), and using the main-hand item on that block's top face.
 */
package net.mcreator.durability;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.Loader;

/** Shared test setup: the mod loaded by the stand-in host, a fresh world with one player, block use. */
final class TestHost {
	static ServerPlayer world() throws Exception {
		return Loader.startWorld();
	}

	static BlockPos place(ServerPlayer player, Block block) {
		// Every call uses this same spot, so a second placement replaces the first.
		BlockPos pos = new BlockPos(1, 64, 1);
		player.m_9236_().setBlock(pos, block.defaultBlockState(), 3);
		return pos;
	}

	static InteractionResult use(ServerPlayer player, BlockPos pos) {
		return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Direction.UP, pos, false));
	}
}
