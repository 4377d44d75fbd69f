// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server with its player list and overworld.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList(this);
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);

	public PlayerList m_6846_() { return playerList; }

	public ServerLevel overworld() { return overworld; }

	public void tickServer(BooleanSupplier hasTimeLeft) { overworld.tick(hasTimeLeft); }
}
