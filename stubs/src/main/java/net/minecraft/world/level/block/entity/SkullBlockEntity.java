// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SkullBlockEntity: only its profile completion helper.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class SkullBlockEntity {
	private static Executor mainThreadExecutor = Runnable::run;

	public static void setup(Executor executor) { mainThreadExecutor = executor; }

	// A profile without an id is looked up by name and answered later on the server thread, as the host does; no lookup
	// service is asked here, so the profile comes back as given.
	public static void m_155738_(@Nullable GameProfile profile, Consumer<GameProfile> callback) {
		if (profile != null && profile.getId() == null) mainThreadExecutor.execute(() -> callback.accept(profile));
		else callback.accept(profile);
	}
}
