// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType: a particle kind with no options.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class SimpleParticleType implements ParticleOptions {
	private final ResourceLocation id;

	public SimpleParticleType(ResourceLocation id) { this.id = id; }

	public String toString() { return id.toString(); }
}
