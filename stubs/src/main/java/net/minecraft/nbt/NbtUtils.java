// Stand-in for Minecraft's net.minecraft.nbt.NbtUtils: reads block positions and writes game profiles as tags.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;

public final class NbtUtils {
	private NbtUtils() {}

	public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
		if (profile.getName() != null && !profile.getName().isEmpty()) tag.putString("Name", profile.getName());
		return tag;
	}

	public static BlockPos m_129239_(CompoundTag tag) { return new BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z")); }
}
