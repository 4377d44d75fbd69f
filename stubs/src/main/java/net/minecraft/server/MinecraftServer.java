// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server with its player list, overworld and
// queue of tasks for the server thread.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

public class MinecraftServer implements Executor {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);

	public MinecraftServer() { SkullBlockEntity.setup(this); }

	public PlayerList m_6846_() { return playerList; }

	public ServerLevel overworld() { return overworld; }

	/** Queued tasks run on the server thread before the next tick. */
	public void execute(Runnable task) { tasks.add(task); }

	public void tickServer(BooleanSupplier hasTimeLeft) {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		overworld.tick(hasTimeLeft);
	}
}
