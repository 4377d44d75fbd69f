// Stand-in for Minecraft's net.minecraft.core.GlobalPos: a block position in a given dimension.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Lacks Minecraft's equals and hashCode, so positions compare by identity.
 */
public final class GlobalPos {
	private final ResourceKey<Level> dimension;
	private final BlockPos pos;

	private GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
		this.dimension = dimension;
		this.pos = pos;
	}

	public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }

	public ResourceKey<Level> m_122640_() { return dimension; }

	public BlockPos m_122646_() { return pos; }
}
