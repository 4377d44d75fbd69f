// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: holds the Context handed to message handlers.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;
		private boolean packetHandled;

		public Context(NetworkDirection direction) { this.direction = direction; }

		public NetworkDirection getDirection() { return direction; }

		public CompletableFuture<Void> enqueueWork(Runnable work) {
			// Server-side work runs inline here, while Forge queues it on the server thread.
			return CompletableFuture.runAsync(work, direction.getReceptionSide().isClient() ? Minecraft.m_91087_()::execute : Runnable::run);
		}

		public void setPacketHandled(boolean handled) { packetHandled = handled; }
	}
}
