// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's own player, mirroring the server player with its UUID.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
	}

	public ServerPlayer serverPlayer() {
		if (minecraft.singleplayerServer == null) throw new IllegalStateException("No integrated server");
		for (ServerPlayer p : minecraft.singleplayerServer.m_6846_().m_11314_())
			if (p.m_20148_().equals(m_20148_())) return p;
		throw new IllegalStateException("No server player for " + getGameProfile().getName());
	}

	@Override
	public void closeContainer() {
		// Closes the integrated server's matching menu directly and throws without one, where
		// Minecraft sends a container-close packet instead.
		ServerPlayer sp = serverPlayer();
		if (f_36096_ != null && sp.f_36096_ != null && sp.f_36096_.f_38840_ == f_36096_.f_38840_) sp.closeContainer();
		super.closeContainer();
		minecraft.setScreen(null);
	}
}
