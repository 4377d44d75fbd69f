// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SkullBlockEntity: only its profile completion helper.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class SkullBlockEntity {
	public static void m_155738_(@Nullable GameProfile profile, Consumer<GameProfile> callback) { callback.accept(profile); }
}
