// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particle kinds that are named.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
	private ParticleTypes() {}

	public static final SimpleParticleType f_235900_ = new SimpleParticleType(new ResourceLocation("sculk_charge_pop"));
}
