// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: picks the server players a packet goes to.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> {
		Set<ServerPlayer> players = new LinkedHashSet<>();
		if (entity instanceof ServerPlayer self) players.add(self);
		// Every player in the entity's level is targeted, not only those tracking it as in Forge.
		if (entity.m_9236_() instanceof ServerLevel level) players.addAll(level.players());
		return List.copyOf(players);
	});

	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }

	public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> targets.apply(input.get())); }

	public static final class PacketTarget {
		private final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }

		public List<ServerPlayer> players() { return players.get(); }
	}
}
