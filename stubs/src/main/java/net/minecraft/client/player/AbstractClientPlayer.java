// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: a player as the client draws it (skin, model, cape, elytra).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	@Nullable public ResourceLocation capeTexture, elytraTexture;

	public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, new BlockPos(0, 0, 0), 0.0F, profile); }

	public boolean m_108555_() { return capeTexture != null; }

	@Nullable public ResourceLocation m_108561_() { return capeTexture; }

	public boolean m_108562_() { return elytraTexture != null; }

	@Nullable public ResourceLocation m_108563_() { return elytraTexture; }

	/**
	 * Always the default skin chosen by UUID, while Minecraft uses the downloaded skin when the
	 * player info has one.
	 */
	public ResourceLocation getSkinTextureLocation() {
		return new ResourceLocation(slim() ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
	}

	public String getModelName() { return slim() ? "slim" : "default"; }

	private boolean slim() { return (m_20148_().hashCode() & 1) == 1; }
}
