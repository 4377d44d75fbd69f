// Stand-in for Minecraft's net.minecraft.client.player.RemotePlayer: the client's copy of another player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;

public class RemotePlayer extends AbstractClientPlayer {
	public RemotePlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
}
