// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerLevelAccess: the level and block a menu belongs to (or none).
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
	ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
		public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> action) { return Optional.empty(); }
	};

	static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
			public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> action) { return Optional.ofNullable(action.apply(level, pos)); }
		};
	}

	<T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> action);

	default <T> T evaluate(BiFunction<Level, BlockPos, T> action, T fallback) { return evaluate(action).orElse(fallback); }

	default void m_39292_(BiConsumer<Level, BlockPos> action) {
		evaluate((level, pos) -> { action.accept(level, pos); return Boolean.TRUE; });
	}
}
