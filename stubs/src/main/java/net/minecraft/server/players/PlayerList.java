// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the server's players, joining, respawning and broadcast messages.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) { this.server = server; }

	public List<ServerPlayer> m_11314_() { return players; }

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.serverLevel().addFreshEntity(player);
	}

	/**
	 * Puts the new player in the old player's level with no spawn-point search, unlike Minecraft's
	 * respawn.
	 */
	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		ServerLevel level = old.serverLevel();
		players.remove(old);
		old.discard();
		ServerPlayer fresh = new ServerPlayer(server, level, old.getGameProfile());
		fresh.restoreFrom(old, keepEverything);
		placeNewPlayer(fresh);
		return fresh;
	}

	public void broadcastSystemMessage(Component message, boolean actionBar) {
		for (ServerPlayer p : players) p.m_5661_(message, actionBar);
	}
}
