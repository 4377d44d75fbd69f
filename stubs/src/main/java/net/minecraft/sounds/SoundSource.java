// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the sound category (volume slider) a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS, PLAYERS, NEUTRAL
}
