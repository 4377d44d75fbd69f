// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client's copy of a level (isClientSide true).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

	public void tickEntities() { for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick(); }

	/**
	 * Does nothing here, while Minecraft passes the change on to the level renderer.
	 */
	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
