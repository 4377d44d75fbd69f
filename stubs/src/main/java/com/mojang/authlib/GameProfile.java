// Stand-in for Mojang authlib's com.mojang.authlib.GameProfile: a player's id and name.
package com.mojang.authlib;

import java.util.UUID;
import javax.annotation.Nullable;

public class GameProfile {
	@Nullable
	private final UUID id;
	private final String name;

	public GameProfile(@Nullable UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	@Nullable
	public UUID getId() { return id; }

	public String getName() { return name; }

	public String toString() { return "GameProfile{id=" + id + ", name=" + name + "}"; }
}
