// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's properties and overridable behaviour.
package net.minecraft.world.level.block.state;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/**
	 * Empty in this stub, while Minecraft's removes the block entity when the state is replaced by
	 * a different block.
	 */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

	@Nullable
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }
	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

	/**
	 * With collision on, this stub always gives a full cube, while Minecraft's uses the state's
	 * outline shape.
	 */
	public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos) {
		return new VoxelShape(properties.hasCollision ? List.of(new AABB(0, 0, 0, 1, 1, 1)) : List.of());
	}

	public static class Properties implements Cloneable {
		float destroyTime;
		float explosionResistance;
		SoundType soundType = SoundType.f_56742_;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean requiresCorrectToolForDrops;
		boolean isAir;
		public static Properties m_284310_() { return new Properties(); }

		public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
		public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = Math.max(0.0F, explosionResistance); return this; }
		public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }
		public Properties m_60955_() { this.canOcclude = false; return this; }
		public Properties noCollission() { this.hasCollision = false; this.canOcclude = false; return this; }
		public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }
		public Properties air() { this.isAir = true; return this; }
	}
}
