// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server's level; ticks time, entities and block entities.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public final Set<BlockPos> changedBlocks = new LinkedHashSet<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() { return server; }

	public void tick(BooleanSupplier hasTimeLeft) {
		advanceTime();
		for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
		entities.removeIf(Entity::isRemoved);
		tickBlockEntities();
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : entities) if (e instanceof ServerPlayer p && !p.isRemoved()) players.add(p);
		return players;
	}

	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { changedBlocks.add(pos); }

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		int sent = 0;
		for (ServerPlayer p : players()) if (p.m_20275_(x, y, z) < 32 * 32) sent++;
		return sent;
	}
}
